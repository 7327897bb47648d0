package com.instacart.enterprise.plugin.navigation

import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.client.core.di.getDependency
import com.instacart.enterprise.ICEnterpriseRouter
import com.instacart.enterprise.ktx.rx.plusAssign
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.plugin.ICEStatefulPluginCall
import com.instacart.enterprise.plugin.stateful
import com.instacart.enterprise.storefront.data.InAppBrowserConfigStore
import com.instacart.enterprise.storefront.data.InAppBrowserEvent
import com.instacart.enterprise.storefront.iab.InAppBrowserConfig
import com.instacart.enterprise.storefront.iab.InAppBrowserRelay
import com.instacart.enterprise.storefront.iab.InAppBrowserRequest
import com.instacart.enterprise.storefront.iab.InAppBrowserSessionHandler
import com.instacart.enterprise.util.UriUtil
import com.jakewharton.rxrelay3.BehaviorRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import org.json.JSONException

@CapacitorPlugin(name = "InAppBrowserPlugin")
class ICInAppBrowserPlugin : Plugin() {

    private val log by LogProperty(null)

    @Inject
    lateinit var router: ICEnterpriseRouter

    @Inject
    lateinit var inAppBrowserRelay: InAppBrowserRelay

    @Inject
    lateinit var configStore: InAppBrowserConfigStore

    @Inject
    lateinit var sessionHandler: InAppBrowserSessionHandler

    @Inject
    lateinit var config: InAppBrowserConfig

    private val disposable = CompositeDisposable()

    private val webViewWindowRelay: BehaviorRelay<ICEStatefulPluginCall> = BehaviorRelay.create()

    private val sessionSyncRelay: BehaviorRelay<ICEStatefulPluginCall> = BehaviorRelay.create()

    private val sessionResetRelay: BehaviorRelay<ICEStatefulPluginCall> = BehaviorRelay.create()

    override fun load() {
        super.load()
        (bridge.activity.getDependency(Injector::class)).inject(this)
        // Events are handled on the main thread because resolving a call and notifying listeners
        // go back through the bridge.
        disposable += inAppBrowserRelay.inAppBrowserEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::processRelayEvent)
    }

    override fun handleOnDestroy() {
        // Disposed before super so no relay event reaches a plugin that is being torn down.
        disposable.dispose()
        super.handleOnDestroy()
    }

    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    fun openUrl(call: PluginCall) {
        log.d("Opening IAB with call $call")
        // A missing title becomes an empty string; only the url is required.
        val name = call.getString(KEY_TITLE).orEmpty()
        val url = call.getString(KEY_URL)

        val skipExternalDomainCheck = call.getBoolean(KEY_SKIP_EXTERNAL_DOMAIN_CHECK) ?: false
        val forceSystemBrowser = call.getBoolean(KEY_FORCE_SYSTEM_BROWSER) ?: false
        val closeOnHome = call.getBoolean(KEY_CLOSE_ON_HOME) ?: false
        val blankTargetLinksOpenInSystem = call.getBoolean(KEY_BLANK_TARGET_LINKS_OPEN_IN_SYSTEM) ?: false
        if (url == null) {
            call.reject("Invalid/empty url")
        } else if (!forceSystemBrowser && (skipExternalDomainCheck || !config.isExternalDomain(UriUtil.parseSafe(url)?.host))) {
            // The call is stored before the browser opens so the later CloseEvent can resolve it;
            // only the latest call is held, so an earlier pending openUrl promise is never
            // resolved.
            webViewWindowRelay.accept(call.stateful())
            bridge.activity.runOnUiThread {
                router.openInAppBrowser(InAppBrowserRequest.Url(name, url, skipExternalDomainCheck, closeOnHome, blankTargetLinksOpenInSystem))
            }
        } else {
            log.d("Url is external domain, opening in external browser: $url")
            router.routeToExternalUrl(url)
            // The system browser gives no close signal, so the promise resolves as soon as the url
            // is handed off.
            call.resolve()
        }
    }

    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    fun openWithContent(call: PluginCall) {
        val name = call.getString(KEY_TITLE).orEmpty()
        val content = call.getString(KEY_CONTENT)

        val skipExternalDomainCheck = call.getBoolean(KEY_SKIP_EXTERNAL_DOMAIN_CHECK) ?: false
        val closeOnHome = call.getBoolean(KEY_CLOSE_ON_HOME) ?: false
        val blankTargetLinksOpenInSystem = call.getBoolean(KEY_BLANK_TARGET_LINKS_OPEN_IN_SYSTEM) ?: false

        if (content == null) {
            call.reject("Invalid/empty content")
        } else {
            webViewWindowRelay.accept(call.stateful())
            bridge.activity.runOnUiThread {
                router.openInAppBrowser(InAppBrowserRequest.Content(name, content, skipExternalDomainCheck,closeOnHome, blankTargetLinksOpenInSystem))
            }
        }
    }

    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    fun syncSession(call: PluginCall) {
        //directly pipe the result to an rx publisher to pass back to resolve
        val token = call.getString(KEY_SESSION_TOKEN)
        if (token == null) {
            call.reject("Invalid token")
        } else {
            // Stored before the sync starts so a quick OnTokenRefreshed still finds this call.
            sessionSyncRelay.accept(call.stateful())
            bridge.activity.runOnUiThread { sessionHandler.syncSession(token) }
        }
    }

    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    fun resetSession(call: PluginCall) {
        // A reset has no arguments to check, so it is always stored and run.
        sessionResetRelay.accept(call.stateful())
        bridge.activity.runOnUiThread { sessionHandler.resetSession() }
    }

    @Throws(JSONException::class)
    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    fun setConfigs(call: PluginCall) {
        log.d("Configs from web: ${call.data}")

        configStore.cmsDomain = call.getString(KEY_CONFIG_CMS_DOMAIN)
        // A missing flag is stored as false rather than kept from an earlier config.
        configStore.openExternalWithSystem = call.getBoolean(KEY_CONFIG_OPEN_EXTERNAL_WITH_SYSTEM) ?: false
        configStore.platformDomain = call.getString(KEY_CONFIG_PLATFORM_DOMAIN)
        configStore.sessionSyncUrl = call.getString(KEY_CONFIG_SESSION_SYNC_URL)
        // Each call replaces the whole config; keys left out are cleared (as null strings) instead
        // of merged.
        configStore.systemBrowserDomains = call.getArray(KEY_CONFIG_SYSTEM_BROWSER_DOMAINS).toList()
        configStore.whitelistedDomains = call.getArray(KEY_CONFIG_WHITELISTED_DOMAINS).toList()

        call.resolve()
    }

    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    fun close(call: PluginCall) {
        bridge.activity.runOnUiThread {
            router.navigateToStorefront()
        }
        // Resolves right after posting the navigation, without waiting for it to finish.
        call.resolve()
    }

    private fun processRelayEvent(event: InAppBrowserEvent) {

        when (event) {
            InAppBrowserEvent.CloseEvent -> {
                log.d("Resolving IAB close promise")
                // Resolves whichever open call is held; with no open call yet the event is
                // dropped, and repeated close events resolve the same held call again.
                webViewWindowRelay.value?.resolve()
            }
            InAppBrowserEvent.OnSessionReset -> {
                log.d("Resolving session reset promise")
                // Uses the same pattern as the close event: only the most recent resetSession call
                // is resolved.
                sessionResetRelay.value?.resolve()
            }
            is InAppBrowserEvent.OnTokenRefreshed -> {
                log.d("Resolving token refresh promise")
                // Resolves the latest syncSession call when the token refresh arrives; an earlier
                // sync call still pending stays unresolved.
                sessionSyncRelay.value?.resolve()
            }
            is InAppBrowserEvent.CloseInitiatedByUser -> {
                log.d("Emitting closedByUser event to web app")
                // The final true keeps the event for listeners added later, so a web app that
                // subscribes late still sees the close.
                notifyListeners(KEY_CLOSED_BY_USER, JSObject(), true)
            }
        }
    }

    interface Injector {
        fun inject(plugin: ICInAppBrowserPlugin)
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_SESSION_TOKEN = "token"
        private const val KEY_FORCE_SYSTEM_BROWSER = "forceSystemBrowser"
        private const val KEY_SKIP_EXTERNAL_DOMAIN_CHECK = "skipExternalDomainCheck"

        private const val KEY_CLOSE_ON_HOME = "closeOnHome"
        private const val KEY_CLOSED_BY_USER = "closedByUser"
        private const val KEY_BLANK_TARGET_LINKS_OPEN_IN_SYSTEM = "blankTargetLinksOpenInSystem"

        private const val KEY_CONFIG_CMS_DOMAIN = "cmsDomain"
        private const val KEY_CONFIG_OPEN_EXTERNAL_WITH_SYSTEM = "openExternalWithSystem"
        private const val KEY_CONFIG_PLATFORM_DOMAIN = "platformDomain"
        private const val KEY_CONFIG_SESSION_SYNC_URL = "sessionSyncUrl"
        private const val KEY_CONFIG_SYSTEM_BROWSER_DOMAINS = "systemBrowserDomains"
        private const val KEY_CONFIG_WHITELISTED_DOMAINS = "whitelistedDomains"
    }
}
