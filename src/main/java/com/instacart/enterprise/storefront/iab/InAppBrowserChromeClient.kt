package com.instacart.enterprise.storefront.iab

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

class InAppBrowserChromeClient(
    private val router: InAppBrowserRouter,
    private val onProgressChanged: (Int) -> Unit = {}
) : WebChromeClient() {

    // For a new-window request, the link under the touch goes to the external router only if it
    // came from a user gesture. Returning false declines to create the window.
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        view?.let { webView ->
            val linkUrl = webView.hitTestResult.extra
            if (linkUrl != null && isUserGesture) {
                router.routeToExternalUrl(linkUrl)
                return true
            }
        }
        return false
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Keeps the base behaviour before forwarding progress, which ranges from 0 to 100.
        super.onProgressChanged(view, newProgress)
        onProgressChanged.invoke(newProgress)
    }
}
