package com.instacart.enterprise

import android.content.Context
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.client.persistence.ICSharedPreferencesWrapper
import com.instacart.enterprise.storefront.StorefrontStore
import com.instacart.enterprise.storefront.data.InAppBrowserConfigStore
import javax.inject.Inject

/**
 * Persists storefront and in-app browser settings in one preferences file; each getter falls back
 * to null or false when the key was never written.
 */
class ICAppConfiguration @Inject constructor(@ApplicationContext val context: Context) : StorefrontStore, InAppBrowserConfigStore {
    private val prefWrapper: ICSharedPreferencesWrapper = ICSharedPreferencesWrapper(context, ICAppConstants.PREF_FILE_NAME)

    override var shoppingContext: String?
        get() = prefWrapper.getString(PREF_SHOPPING_CONTEXT, null)
        set(value) = prefWrapper.putString(PREF_SHOPPING_CONTEXT, value)

    override var cmsDomain: String?
        get() = prefWrapper.getString(PREFS_CMS_DOMAIN, null)
        set(value) = prefWrapper.putString(PREFS_CMS_DOMAIN, value)

    override var openExternalWithSystem: Boolean
        get() = prefWrapper.getBoolean(PREFS_OPEN_EXTERNAL_WITH_SYSTEM, false)
        set(value) = prefWrapper.putBoolean(PREFS_OPEN_EXTERNAL_WITH_SYSTEM, value)

    override var platformDomain: String?
        get() = prefWrapper.getString(PREFS_PLATFORM_DOMAIN, null)
        set(value) = prefWrapper.putString(PREFS_PLATFORM_DOMAIN, value)

    override var sessionSyncUrl: String?
        get() = prefWrapper.getString(PREFS_SESSION_SYNC_URL, null)
        set(value) = prefWrapper.putString(PREFS_SESSION_SYNC_URL, value)

    /**
     * A null assignment is ignored, so the stored set stays unchanged and cannot be cleared this
     * way.
     */
    override var systemBrowserDomains: Collection<String>?
        get() = prefWrapper.getStringSet(PREFS_SYSTEM_BROWSER_DOMAINS)
        set(domains) {
            if (domains != null) {
                // Duplicates collapse here, so reading back may return fewer items than were
                // written.
                prefWrapper.putStringSet(PREFS_SYSTEM_BROWSER_DOMAINS, domains.toSet())
            }
        }

    /**
     * Same rule as systemBrowserDomains: null leaves the previous value in place.
     */
    override var whitelistedDomains: Collection<String>?
        get() = prefWrapper.getStringSet(PREFS_WHITELISTED_DOMAINS)
        set(domains) {
            if (domains != null) {
                prefWrapper.putStringSet(PREFS_WHITELISTED_DOMAINS, domains.toSet())
            }
        }

    companion object {
        /**
         * These keys are the stored names; renaming one makes existing saved values unreachable.
         */
        private const val PREFS_CMS_DOMAIN = "iab cms domain"
        private const val PREFS_PLATFORM_DOMAIN = "iab platform domain"
        private const val PREFS_SESSION_SYNC_URL = "iab session sync url"
        private const val PREFS_OPEN_EXTERNAL_WITH_SYSTEM = "iab open external with system"
        private const val PREFS_WHITELISTED_DOMAINS = "iab whitelisted domains"
        private const val PREFS_SYSTEM_BROWSER_DOMAINS = "iab system browser domains"
        private const val PREF_SHOPPING_CONTEXT = "shopping_context"
    }
}
