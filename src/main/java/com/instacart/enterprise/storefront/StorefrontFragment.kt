package com.instacart.enterprise.storefront

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.enterprise.core.EnterpriseFragment
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.navigation.view.BottomNavigationView
import com.instacart.enterprise.storefront.data.StorefrontConfig
import com.instacart.enterprise.storefront.data.StorefrontEvent
import com.instacart.enterprise.storefront.data.StorefrontState
import com.instacart.enterprise.storefront.util.bottomNavigationRenderModel
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * A fragment for displaying the storefront.
 */
abstract class StorefrontFragment : CapacitorBridgeFragment(), EnterpriseFragment {

    @Inject
    lateinit var delegate: StorefrontDelegate

    @Inject
    lateinit var config: StorefrontConfig

    @Inject
    lateinit var navigationItemMapper: StorefrontNavigationItemMapper

    private val stateRelay: BehaviorRelay<StorefrontState> = BehaviorRelay.create()

    private val disposable = CompositeDisposable()

    private val log: ICLog by LogProperty(null)

    private lateinit var bottomNavigationView: BottomNavigationView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection waits until the host activity reaches onCreate, so the injected fields are
        // only usable after that point.
        requireActivity().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                injectDependencies()
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ic_storefront_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomNavigationView = view.findViewById(R.id.bottom_navigation)

        // Repeated equal states are dropped; work upstream runs on the io scheduler and rendering
        // happens on the main thread.
        disposable += delegate.state()
            .distinctUntilChanged()
            .doOnNext { log.d("==> $it") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear rather than dispose so a recreated view can subscribe again.
        disposable.clear()
    }

    override fun handleBackPress(): Boolean {
        // Back first walks the web view's history; false lets the host handle back when there is
        // none.
        bridge?.webView?.let { webView ->
            if (webView.canGoBack()) {
                log.d("Going back from: ${webView.url}")
                webView.goBack()
                return true
            }
        }
        log.d("WebView cannot go back")
        return false
    }

    abstract fun getInjector(): StorefrontInjector

    fun injectDependencies() {
        getInjector().inject(this)
    }

    private fun render(state: StorefrontState) {
        // Keeps the latest rendered state in the relay.
        stateRelay.accept(state)

        // The bar is hidden when native navigation is off, the state hides it, or there are no
        // items; any one of these is enough.
        bottomNavigationView.visibility = if (config.isNativeNavigationEnabled.not() ||
            state.showBottomNavigation.not() || state.bottomNavigationItems.isEmpty()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // At most five items are shown; any further ones are dropped. Each tap is sent to the
        // delegate as a tab-selection event.
        bottomNavigationView.setNavigationItems(state.bottomNavigationRenderModel(navigationItemMapper)
            .take(5)) { item -> delegate.send(StorefrontEvent.BottomTabItemSelect(item)) }
    }

    private operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
        add(disposable)
    }
}
