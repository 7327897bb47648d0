package com.instacart.enterprise.storefront.iab

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.client.core.di.getDependency
import com.instacart.enterprise.core.EnterpriseFragment
import com.instacart.enterprise.core.UserAgentProvider
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.storefront.R
import com.instacart.enterprise.storefront.data.InAppBrowserEvent
import com.instacart.enterprise.storefront.databinding.IcInAppBrowserFragmentBinding
import javax.inject.Inject

class InAppBrowserFragment(private val request: InAppBrowserRequest) : Fragment(), EnterpriseFragment {
    @Inject lateinit var router: InAppBrowserRouter
    @Inject lateinit var relay: InAppBrowserRelay
    @Inject lateinit var config: InAppBrowserConfig
    @Inject lateinit var userAgentProvider: UserAgentProvider

    private lateinit var binding: IcInAppBrowserFragmentBinding
    private val log: ICLog by LogProperty(null)

    private lateinit var webBackButton: MenuItem
    private lateinit var webForwardButton: MenuItem

    /**
     * The WebView and Chrome clients are built before these handlers are assigned, so they call
     * through wrapper lambdas that read these vars on each event; until initWebView replaces them
     * they do nothing.
     */
    private var onPageStart: (String) -> Unit = {}
    private var onPageFinish: (String) -> Unit = {}
    private var onProgressChanged: (Int) -> Unit = {}
    private var skipExternalDomainCheck: () -> Boolean = { false }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // inject dependencies once the host activity reaches onCreate
        requireActivity().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Injection waits for the host activity's onCreate, so the injected fields must not be
            // read before that point.
            override fun onCreate(owner: LifecycleOwner) {
                this@InAppBrowserFragment.getDependency(InAppBrowserFragmentInjector::class).inject(this@InAppBrowserFragment)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IcInAppBrowserFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initWebView()
        when (request) {
            is InAppBrowserRequest.Url -> {
                binding.webProgressIndicator.isEnabled = true
                binding.webView.loadUrl(request.url)
            }
            is InAppBrowserRequest.Content -> {
                // Inline content does not show the progress indicator.
                binding.webProgressIndicator.isEnabled = false
                binding.webView.loadDataWithBaseURL(null, request.content, "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * The back press is always consumed: it steps back through web history and closes the browser
     * only when no history is left.
     */
    override fun handleBackPress(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            closeInAppBrowser(initiatedByUser = true)
        }
        return true
    }

    /**
     * CloseEvent is sent on every view teardown, whether or not closeInAppBrowser ran first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // relay is lateinit, so this throws if the fragment's view is destroyed before injection
        // happened.
        relay.send(InAppBrowserEvent.CloseEvent)
    }

    private fun initToolbar() {
        binding.toolbarTitle.run {
            text = request.title
            typeface = getBrandTypeface()
        }
        binding.toolbar.run {
            // The platform title is cleared because the title is shown in toolbarTitle with the
            // brand typeface.
            title = ""
            setContentInsetStartWithNavigation(0)
            setNavigationIcon(R.drawable.ic_navigation_back)
            setNavigationOnClickListener {
                closeInAppBrowser(initiatedByUser = true)
            }
        }
    }

    private fun initWebView() = with(binding.webView) {
        settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            databaseEnabled = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = true
            // Multiple-window support is enabled only when the request asks for blank-target links
            // to open in the system browser.
            setSupportMultipleWindows(request.blankTargetLinksOpenInSystem)
            userAgentString = userAgentProvider.generateUserAgent()
        }
        // Each callback re-reads the fragment's current handler instead of capturing the no-op
        // default that exists at construction time.
        webViewClient = InAppBrowserWebViewClient(
            config = config,
            router = router,
            onPageStart = { url -> onPageStart(url) },
            onPageFinish = { url -> onPageFinish(url) },
            skipExternalDomainCheck = { skipExternalDomainCheck() }
        )
        webChromeClient = InAppBrowserChromeClient(
            router = router,
            onProgressChanged = { progress ->
                onProgressChanged(progress)
            }
        )
        binding.toolbar.run {
            val iconColor = AppCompatResources.getColorStateList(requireContext(), R.color.iab_navigation_color_state)
            webBackButton = menu
                .add("Web Back")
                .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_iab_back)?.apply {
                    setTintList(iconColor)
                })
                .setVisible(false)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener {
                    binding.webView.goBack()
                    true
                }
            webForwardButton = menu
                .add("Web Forward")
                .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_iab_forward)?.apply {
                    setTintList(iconColor)
                })
                .setVisible(false)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener {
                    binding.webView.goForward()
                    true
                }
        }
        // An empty or whitespace URL is treated as reaching home when closeOnHome is set, and
        // closes the browser without sending CloseInitiatedByUser.
        onPageStart = { url ->
            if (request.closeOnHome && url.isBlank()) {
                closeInAppBrowser(initiatedByUser = false)
            } else {
                // Once either history direction exists, both buttons stay visible for the rest of
                // the session; only their enabled state tracks the current history.
                if (binding.webView.canGoBack() || binding.webView.canGoForward()) {
                    webBackButton.isVisible = true
                    webForwardButton.isVisible = true
                }
                webBackButton.isEnabled = binding.webView.canGoBack()
                webForwardButton.isEnabled = binding.webView.canGoForward()
                binding.webProgressIndicator.show()
            }
        }
        onPageFinish = {
            binding.webProgressIndicator.hide()
        }
        onProgressChanged = { progress ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.webProgressIndicator.setProgress(progress, true)
            } else {
                binding.webProgressIndicator.setProgress(progress)
            }
        }
        this@InAppBrowserFragment.skipExternalDomainCheck = { this@InAppBrowserFragment.request.skipExternalDomainCheck }
    }

    private fun getBrandTypeface(): Typeface {
        // The .ttf asset is tried first, then .otf, falling back to the bold system font with a
        // debug log when neither loads.
        return getTypeface("fonts/brand.ttf") ?: getTypeface("fonts/brand.otf")
        ?: Typeface.DEFAULT_BOLD.also { log.d("No brand font found. Using system font.") }
    }

    private fun getTypeface(fileName: String): Typeface? {
        return try {
            Typeface.createFromAsset(requireContext().assets, fileName)
        } catch (throwable: Throwable) {
            null
        }
    }

    private fun closeInAppBrowser(initiatedByUser: Boolean) {
        router.closeInAppBrowser()
        if (initiatedByUser) {
            relay.send(InAppBrowserEvent.CloseInitiatedByUser)
        }
    }
}
