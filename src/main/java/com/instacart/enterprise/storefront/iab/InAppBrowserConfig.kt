package com.instacart.enterprise.storefront.iab

import android.net.Uri
import com.instacart.enterprise.storefront.data.InAppBrowserConfigStore
import javax.inject.Inject

class InAppBrowserConfig @Inject constructor(
    private val store: InAppBrowserConfigStore
) {
    /**
     * Only the host part of the stored URL is compared, so scheme and path are ignored. A null
     * store value never matches.
     */
    fun isPlatformDomain(host: String): Boolean {
        val platformDomain = store.platformDomain ?: return false
        return host == Uri.parse(platformDomain).host
    }

    fun isCmsDomain(host: String): Boolean {
        val cmsDomain = store.cmsDomain ?: return false
        return host == Uri.parse(cmsDomain).host
    }

    /**
     * This is an exact host match, so "shop.example.com" does not match a stored "example.com".
     */
    fun isWhiteListedDomain(host: String): Boolean {
        return store.whitelistedDomains?.contains(host) == true
    }

    fun isSystemBrowserDomain(host: String): Boolean {
        return store.systemBrowserDomains?.contains(host) == true
    }

    /**
     * System-browser domains count as external even if they are also platform, CMS or whitelisted.
     * A null host is never external.
     */
    fun isExternalDomain(host: String?): Boolean {
        return host != null && (isSystemBrowserDomain(host) || !isPlatformDomain(host) && !isCmsDomain(host) && !isWhiteListedDomain(host))
    }
}
