package com.instacart.enterprise.plugin.navigation

import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.client.core.di.getDependency
import com.instacart.enterprise.ktx.rx.plusAssign
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.plugin.ICCapacitorPlugin
import com.instacart.enterprise.storefront.StorefrontRelay
import com.instacart.enterprise.storefront.data.StorefrontEvent

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

@CapacitorPlugin(name = "NativeNavigationPlugin")
class ICNavigationPlugin : ICCapacitorPlugin() {

    @Inject
    lateinit var storefrontRelay: StorefrontRelay

    private val disposable = CompositeDisposable()
    private val log by LogProperty(null)

    override fun load() {
        super.load()
        (bridge.activity.getDependency(Injector::class)).inject(this)
        // Only WebViewNavigation events go to the web app; other storefront events are ignored
        // here.
        disposable += storefrontRelay.storefrontEvents()
            .ofType(StorefrontEvent.WebViewNavigation::class.java)
            .subscribe(this::dispatchNavigationEvents)
    }

    override fun handleOnDestroy() {
        // Super runs before the subscription is disposed, so an event may still arrive during
        // teardown.
        super.handleOnDestroy()
        disposable.dispose()
    }

    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    fun onNavigationChange(call: PluginCall) {
        val url: String? = call.getString(KEY_URL)
        log.d("Navigation change: $url")
        // A missing url is sent as an empty string so the event is always sent.
        storefrontRelay.send(StorefrontEvent.WebViewLocationChange(url ?: ""))
    }

    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    fun hideTabNav(call: PluginCall) {
        setBottomTabVisibility(false)
    }

    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    fun showTabNav(call: PluginCall) {
        setBottomTabVisibility(true)
    }

    private fun dispatchNavigationEvents(action: StorefrontEvent.WebViewNavigation) {
        log.d("Dispatch: ${action.payload}")

        val ret = JSObject().apply {
            put(KEY_ID, action.id)
            put(KEY_PAYLOAD, action.payload)
            put(KEY_TYPE, action.type)
        }
        // The true keeps the event for listeners that register after it fires.
        notifyListeners(EVENT_NAVIGATION_ACTION, ret, true)
    }

    private fun setBottomTabVisibility(show: Boolean) {
        log.d("Set bottom tab visibility: $show")
        storefrontRelay.send(StorefrontEvent.BottomTabVisibilityChange(show))
    }

    interface Injector {
        fun inject(plugin: ICNavigationPlugin)
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_ID = "id"
        private const val KEY_PAYLOAD = "payload"
        private const val KEY_TYPE = "type"

        private const val EVENT_NAVIGATION_ACTION = "navigationAction"
    }
}
