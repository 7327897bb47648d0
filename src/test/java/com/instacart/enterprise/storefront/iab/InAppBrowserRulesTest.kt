package com.instacart.enterprise.storefront.iab

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebResourceRequest
import com.instacart.enterprise.ICWebUrlRouter
import com.instacart.enterprise.storefront.data.InAppBrowserConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules under the in-app browser: what is external, where a link goes, how a url leaves the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppBrowserRulesTest {
    /**
     * The domains are given as full urls, path included, but they match by host. pay.example.net
     * is both whitelisted and a system-browser domain.
     */
    private class Store(
        override var platformDomain: String? = "https://shop.example.com/home",
        override var cmsDomain: String? = "http://cms.example.com",
        override var whitelistedDomains: Collection<String>? = listOf("help.example.org", "pay.example.net"),
        override var systemBrowserDomains: Collection<String>? = listOf("pay.example.net"),
    ) : InAppBrowserConfigStore {
        override var openExternalWithSystem = false
        override var sessionSyncUrl: String? = null
    }

    private val config = InAppBrowserConfig(Store())

    @Test
    fun externalDomainsAreAllButPlatformCmsAndWhitelistedOnesAndAlwaysSystemBrowserOnes() {
        // A null host counts as not external.
        for (host in listOf("shop.example.com", "cms.example.com", "help.example.org", null)) {
            assertFalse("$host", config.isExternalDomain(host))
        }
        for (host in listOf("pay.example.net", "other.example.com", "www.shop.example.com", "example.com")) {
            assertTrue(host, config.isExternalDomain(host))
        }
        // With nothing configured, every host is external, the platform's included.
        assertTrue(InAppBrowserConfig(Store(null, null, null, null)).isExternalDomain("shop.example.com"))
    }

    @Test
    fun theWebViewClientSendsExternalLinksOutAndPlatformLinksToTheStorefront() {
        val routed = mutableListOf<String>()
        val router = object : InAppBrowserRouter {
            override fun closeInAppBrowser() { routed += "close" }
            override fun routeToPlatformUrl(url: String) { routed += "platform $url" }
            override fun routeToExternalUrl(url: String) { routed += "external $url" }
        }
        // true means the web view does not load the url itself.
        fun follows(skipCheck: Boolean, url: String): Boolean =
            InAppBrowserWebViewClient(config, router, skipExternalDomainCheck = { skipCheck }).shouldOverrideUrlLoading(null, request(url))

        assertTrue(follows(false, "https://other.example.com/a"))
        assertTrue(follows(false, "https://shop.example.com/cart"))
        // A whitelisted host loads in place and is not routed anywhere.
        assertFalse(follows(false, "https://help.example.org/faq"))
        assertEquals(listOf("external https://other.example.com/a", "platform https://shop.example.com/cart"), routed)

        routed.clear()
        // With the check skipped, an external url loads in place, but platform urls are still
        // routed.
        assertFalse(follows(true, "https://other.example.com/a"))
        assertTrue(follows(true, "https://shop.example.com/cart"))
        assertEquals(listOf("platform https://shop.example.com/cart"), routed)
    }

    @Test
    fun aUrlOpensInACustomTabPinnedToTheDefaultBrowserButNotToTheChooser() {
        val app = RuntimeEnvironment.getApplication()
        val anyWebPage = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        // Makes com.browser the activity that resolves http VIEW intents, so it is taken as the
        // default browser.
        shadowOf(app.packageManager).addResolveInfoForIntent(anyWebPage, resolveInfo("com.browser"))
        ICWebUrlRouter(app).openUrl("https://other.example.com/a")

        val started = shadowOf(app).nextStartedActivity
        assertEquals("https://other.example.com/a", started.dataString)
        assertEquals("com.browser", started.`package`)
        // The pinned intent carries no BROWSABLE category. Only the fallback below adds one.
        assertFalse(started.hasCategory(Intent.CATEGORY_BROWSABLE))
        // NEW_TASK is required because the intent is started from the application context, not
        // from an activity.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        shadowOf(app.packageManager).removeResolveInfosForIntent(anyWebPage, "com.browser")
        // When the resolved package is "android", the chooser, no package is pinned.
        shadowOf(app.packageManager).addResolveInfoForIntent(anyWebPage, resolveInfo("android"))
        ICWebUrlRouter(app).openUrl("https://other.example.com/b")
        assertNull(shadowOf(app).nextStartedActivity.`package`)
    }

    @Test
    fun customTabsThatCannotStartFallBackToTheSystemBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("https://other.example.com/a")
        val packages = shadowOf(app.packageManager)
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), resolveInfo("com.browser"))
        packages.addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).setPackage("com.browser"), resolveInfo("com.browser"))
        // Only the BROWSABLE intent pinned to com.browser resolves. The custom tab launch throws,
        // so the fallback is what starts.
        shadowOf(app).checkActivities(true)

        ICWebUrlRouter(app).openUrl(uri.toString())

        val started = shadowOf(app).nextStartedActivity
        assertEquals(uri, started.data)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertEquals("com.browser", started.`package`)
        // Exactly one activity starts.
        assertNull(shadowOf(app).nextStartedActivity)

        // When the system browser cannot start either, nothing starts and nothing is thrown.
        ICWebUrlRouter(app).openUrl("https://nowhere.example.com/")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun resolveInfo(packageName: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main" }
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
