package com.instacart.enterprise.storefront.iab

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.ktx.rx.plusAssign
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.storefront.data.InAppBrowserConfigStore
import com.instacart.enterprise.storefront.data.InAppBrowserEvent
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.json.JSONObject
import javax.inject.Inject

@ApplicationScope
class InAppBrowserSessionHandlerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val configStore: InAppBrowserConfigStore,
    private val inAppBrowserRelay: InAppBrowserRelay
) : InAppBrowserSessionHandler {

    private val log: ICLog by LogProperty(null)

    /**
     * Starts false so a sync or reset never runs its script before a page load has finished.
     */
    private val webViewReadyRelay = BehaviorRelay.createDefault(false)
    private val disposable = CompositeDisposable()

    private val cookieManager: CookieManager by lazy {
        CookieManager.getInstance()
    }

    /**
     * Created on first use, so the WebView is only built when a sync or reset first touches it.
     */
    private val webView: WebView by lazy {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    log.d("Page finished: $url")
                    // Fires for every finished load, including loads not started by this class.
                    webViewReadyRelay.accept(true)
                }
            }
        }
    }

    /**
     * Each call adds one subscription, so overlapping calls can each run their script after the
     * same finished load.
     */
    override fun syncSession(sessionToken: String) {
        // Mark the web view as not ready until the next page load finishes
        webViewReadyRelay.accept(false)

        // Subscribe only when a fresh web view is ready and load the JavaScript
        disposable += webViewReadyRelay
            .filter { it }
            .take(1)
            .subscribe {
                // The callback runs once the script finishes, even if the script throws, so the
                // token event is sent either way.
                webView.evaluateJavascript(
                    sessionSyncJavaScript(sessionToken)
                ) {
                    // Notify that the token has been written to the local storage
                    inAppBrowserRelay.send(InAppBrowserEvent.OnTokenRefreshed(sessionToken))
                }
            }

        // Load the base url that will sync the local storage
        webView.loadUrl(configStore.sessionSyncUrl.orEmpty())
    }

    override fun resetSession() {
        // Mark the web view as not ready until the next page load finishes
        webViewReadyRelay.accept(false)

        // Subscribe only when a fresh web view is ready and load the JavaScript
        disposable += webViewReadyRelay
            .filter { it }
            .take(1)
            .subscribe {
                val resetJavaScript = resetSessionJavaScript()
                // Cookies are cleared only after the page has loaded, just before the local
                // storage is cleared.
                cookieManager.removeAllCookies(null)
                webView.evaluateJavascript(
                    resetJavaScript
                ) {
                    // Notify that the session has been cleared
                    inAppBrowserRelay.send(InAppBrowserEvent.OnSessionReset)
                }
            }

        // Load the base url whose local storage will be cleared
        webView.loadUrl(configStore.sessionSyncUrl.orEmpty())
    }

    override fun onDestroy() {
        // Only stops scripts still waiting for a page load; the WebView itself is left in place, and
        // later syncs and resets subscribe again.
        disposable.clear()
    }

    private fun sessionSyncJavaScript(token: String): String {
        // Encode the session as JSON and quote it as a JavaScript string literal
        val session = JSONObject.quote(JSONObject().put("sessionToken", token).toString())
        return """
        (function () {
          localStorage.setItem('unata_user_session', $session);
          localStorage.setItem('USE_SESSION_TOKEN', true);
          localStorage.setItem('_una_is_ready', true);
          localStorage.setItem('una_in_app_browser', true);
          return true;
        })()
    """
    }

    private fun resetSessionJavaScript(): String {
        // Removes exactly the keys set by sessionSyncJavaScript; keep both lists in step.
        return """
        (function () {
          localStorage.removeItem('unata_user_session');
          localStorage.removeItem('USE_SESSION_TOKEN');
          localStorage.removeItem('_una_is_ready');
          localStorage.removeItem('una_in_app_browser');
          return true;
        })()
    """
    }
}
