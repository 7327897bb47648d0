package com.instacart.enterprise.storefront.data

/**
 * Mutable settings for the in-app browser; every property is read-write, so implementations
 * persist whatever callers assign.
 */
interface InAppBrowserConfigStore {
    var openExternalWithSystem: Boolean
    var sessionSyncUrl: String?
    var whitelistedDomains: Collection<String>?
    var systemBrowserDomains: Collection<String>?
    var cmsDomain: String?
    var platformDomain: String?
}
