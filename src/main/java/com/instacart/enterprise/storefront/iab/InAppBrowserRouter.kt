package com.instacart.enterprise.storefront.iab

/**
 * Navigation actions that the browser's web clients invoke.
 */
interface InAppBrowserRouter {
    fun closeInAppBrowser()
    fun routeToPlatformUrl(url: String)
    fun routeToExternalUrl(url: String)
}
