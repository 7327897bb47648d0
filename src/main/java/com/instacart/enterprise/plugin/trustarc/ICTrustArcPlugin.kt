package com.instacart.enterprise.plugin.trustarc

import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.client.core.di.getDependency
import com.instacart.enterprise.api.ICApiServer
import com.instacart.enterprise.ktx.rx.plusAssign
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.plugin.ICCapacitorPlugin
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@CapacitorPlugin(
    name = "TrustArcPlugin"
)
class ICTrustArcPlugin : ICCapacitorPlugin() {
    @Inject
    lateinit var apiServer: ICApiServer
    private lateinit var trustArcService: ICTrustArcService
    private val log by LogProperty()
    /**
     * Shared by every call; once disposed, anything added later is disposed at once.
     */
    private val disposable = CompositeDisposable()

    override fun load() {
        super.load()

        activity
            .getDependency(Injector::class)
            .inject(this)

        // Placeholder base URL; every request passes its full address via @Url.
        trustArcService = apiServer.retrofit("http://localhost").create(
            ICTrustArcService::class.java)
    }

    /**
     * Disposing drops any fetch still in flight, and its call is then never resolved or rejected.
     */
    override fun handleOnDestroy() {
        disposable.dispose()
        super.handleOnDestroy()
    }

    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    fun loadTrustArcJSSDK(call: PluginCall) {
        val url = call.getString(KEY_URL).orEmpty()
        val referer = call.getString(KEY_REFERER).orEmpty()

        // Validation runs inside the stream so bad input reaches the error callback and rejects
        // the call. The fetch runs on the io scheduler, and the result is handled on the main
        // thread because the WebView must be used there.
        disposable += Observable.just(url to referer)
            .doOnNext { (url, referer) ->
                if (url.isEmpty() || referer.isEmpty()) {
                    throw RuntimeException("Invalid referer or url")
                }
            }
            .flatMapSingle { (url, referer) ->
                trustArcService.fetchSdk(url = url, referer = referer)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { responseBody ->
                    injectJavascript(responseBody.string())
                    // Resolves even if injection failed, since injectJavascript only logs errors,
                    // and before the script has finished running.
                    call.resolve()
                },
                { throwable ->
                    log.e("Error injecting sdk", throwable)
                    // A throwable without a message yields the text "null" here.
                    call.reject("Error injecting sdk: ${throwable.message}")
                },
            )
    }

    private fun injectJavascript(script: String) {
        try {
            log.d("Injecting TrustArc sdk")
            bridge.webView.evaluateJavascript(script, null)
        } catch (ex: Throwable) {
            log.e("Unable to inject javascript", ex)
        }
    }

    interface Injector {
        fun inject(plugin: ICTrustArcPlugin)
    }

    companion object {
        private const val KEY_REFERER = "referer"
        private const val KEY_URL = "url"
    }
}
