package com.instacart.enterprise.storefront.iab

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Sends some link taps to the router instead of loading them, and reports each page start and
 * finish to the callbacks. A null URL is reported as an empty string.
 */
class InAppBrowserWebViewClient(
    private val config: InAppBrowserConfig,
    private val router: InAppBrowserRouter,
    private val onPageStart: (String) -> Unit = {},
    private val onPageFinish: (String) -> Unit = {},
    private val skipExternalDomainCheck: () -> Boolean = { false }
) : WebViewClient() {

    // Links to external domains leave the browser, links to the platform go back to the
    // storefront; every other link loads here.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val host = request.url.host
        return when {
            // The external check runs first, so a host that counts as both external and platform
            // goes to the external route. This check also receives a null host; the platform check
            // never does.
            !skipExternalDomainCheck() && config.isExternalDomain(host) -> true.also { router.routeToExternalUrl(url) }
            host != null && config.isPlatformDomain(host) -> true.also { router.routeToPlatformUrl(url) }
            else -> false
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStart.invoke(url.orEmpty())
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinish.invoke(url.orEmpty())
    }
}
