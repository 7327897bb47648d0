package com.instacart.enterprise

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentContainerView
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.components.ICDependencyProviderBuilder
import com.instacart.enterprise.databinding.IcMainActivityBinding
import com.instacart.enterprise.di.ICEnterpriseMainComponent
import com.instacart.enterprise.fragment.ICFragmentHelper
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.plugin.ICPluginManager
import com.instacart.enterprise.plugin.navigation.ICInAppBrowserPlugin
import com.instacart.enterprise.plugin.navigation.ICNavigationPlugin
import com.instacart.enterprise.plugin.shopping.ICShoppingPlugin
import com.instacart.enterprise.plugin.trustarc.ICTrustArcPlugin
import com.instacart.enterprise.storefront.ICStorefrontFragment
import com.instacart.enterprise.storefront.StorefrontInjector
import com.instacart.enterprise.storefront.iab.InAppBrowserFragmentInjector
import com.instacart.enterprise.storefront.iab.InAppBrowserSessionHandler
import io.branch.referral.Branch
import javax.inject.Inject

/**
 * Acts as the host for the storefront fragment and as the dependency provider that its plugins and
 * injectors look up by name.
 */
class ICEnterpriseMainActivity : AppCompatActivity(), ICDependencyProvider {
    private val log by LogProperty(null)
    private lateinit var dependencyProvider: ICDependencyProvider
    private lateinit var binding: IcMainActivityBinding

    @Inject lateinit var fragmentHelper: ICFragmentHelper
    @Inject lateinit var pluginManager: ICPluginManager
    @Inject lateinit var sessionHandler: InAppBrowserSessionHandler
    @Inject lateinit var router: ICEnterpriseRouter
    @Inject lateinit var eventRelay: ICMainEventRelay

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate so it can take over the launch
        // theme.
        installSplashScreen()
        val component = buildComponent()
        dependencyProvider = buildDependencyProvider(component)
        // Injection runs before super.onCreate, so any fragments restored by the framework can
        // already reach findComponent and the injected helpers.
        component.inject(this)

        super.onCreate(savedInstanceState)
        log.d("onCreate")
        Branch.registerPlugin("BranchDeepLinks", "4.1.1")

        binding = IcMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the storefront, so pushing another root here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val storefrontFragment = ICStorefrontFragment.newInstance()
            storefrontFragment.addPlugins(pluginManager.supportedPlugins())
            fragmentHelper.pushRootFragment(binding.containerView, storefrontFragment)
        }
        // This runs on every create, including restores, so the launch intent reaches the restored
        // or freshly pushed storefront fragment.
        handleNewIntent(intent)

        // Remove the splash screen window background after a delay so the page
        // content underneath doesn't flash white.
        clearWindowBackground()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this) { handleBackPressed() }
    }

    override fun onNewIntent(intent: Intent) {
        log.d("onNewIntent")
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest intent, so later reads do not see the
        // launch intent.
        setIntent(intent)
        handleNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The storefront fragment gets first chance at the result, and the framework only sees it
        // when the fragment is missing or returns false.
        val didHandle = mainWebViewFragment()?.handleActivityResult(requestCode, resultCode, data) ?: false
        if (!didHandle) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val didHandle = mainWebViewFragment()?.handleRequestPermissionResult(requestCode, permissions, grantResults) ?: false
        if (!didHandle) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroy() {
        // The session handler is torn down before the activity's own teardown.
        sessionHandler.onDestroy()
        super.onDestroy()
    }

    /**
     * Lookups are delegated to the provider built in onCreate, so calling this before onCreate
     * throws for an uninitialized lateinit.
     */
    override fun <T> findComponent(name: String): T? {
        return dependencyProvider.findComponent(name)
    }

    fun topContainer(): FragmentContainerView {
        return binding.topContainerView
    }

    private fun buildDependencyProvider(component: ICEnterpriseMainComponent): ICDependencyProvider {
        // Each injector interface maps to the component that implements it; storefront injection
        // uses its own subcomponent.
        return ICDependencyProviderBuilder().apply {
            register(StorefrontInjector::class, component.storefrontComponent())
            register(ICShoppingPlugin.Injector::class, component)
            register(ICNavigationPlugin.Injector::class, component)
            register(ICInAppBrowserPlugin.Injector::class, component)
            register(ICTrustArcPlugin.Injector::class, component)
            register(InAppBrowserFragmentInjector::class, component)
        }.build()
    }

    private fun buildComponent(): ICEnterpriseMainComponent {
        // The cast assumes the application class is ICEnterpriseApplication and throws otherwise.
        val appComponent =  (applicationContext as ICEnterpriseApplication).appComponent
        return appComponent.loggedInComponent().mainComponentBuilder().activity(this).build()
    }

    private fun handleBackPressed() {
        val didHandle = fragmentHelper.handleBackPress()
        if (!didHandle) {
            // When no fragment consumes the back press, the activity closes.
            finish()
        }
    }

    private fun handleNewIntent(intent: Intent) {
        val fragment = mainWebViewFragment()
        if (fragment != null) {
            fragment.handleNewIntent(intent)
        } else {
            // Only logged, so the intent is dropped when there is no storefront.
            log.e("No fragment to handle new intent!")
        }
    }

    private fun clearWindowBackground() {
        // The background is cleared 1000 ms after onCreate.
        binding.root.postDelayed({
            window.setBackgroundDrawable(null)
        }, 1000)
    }

    private fun mainWebViewFragment(): ICStorefrontFragment? {
        // Returns null when the fragment in the container is absent or is not a storefront.
        return fragmentHelper.findFragmentIn(binding.containerView) as? ICStorefrontFragment
    }
}
