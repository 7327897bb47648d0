package com.instacart.enterprise.storefront.iab

/**
 * Starts or clears the web session from a token. Call onDestroy when the browser goes away.
 */
interface InAppBrowserSessionHandler {
    fun syncSession(sessionToken: String)
    fun resetSession()
    fun onDestroy()
}
