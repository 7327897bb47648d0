package com.instacart.enterprise.storefront.iab

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.instacart.enterprise.ICAppConfiguration
import com.instacart.enterprise.start.RecordingShadowWebView
import com.instacart.enterprise.start.StorefrontHost
import com.instacart.enterprise.storefront.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The in-app browser plug-in through the app, with page messages as the page sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingShadowWebView::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class InAppBrowserTest {
    /**
     * Prints nothing. The tests read replies, scripts and started intents instead.
     */
    private val host = StorefrontHost {}

    /**
     * Goes through input, so every call settles before it returns.
     */
    private fun send(id: String, method: String, options: String = "{}") =
        host.input("""{"callbackId":"$id","pluginId":"InAppBrowserPlugin","methodName":"$method","options":$options}""")

    private fun resolved(id: String) = host.reply(id)?.getBoolean("success")

    /**
     * This is null whenever the top container holds anything other than the in-app browser.
     */
    private fun browser() = host.activity.fragmentHelper.findFragmentIn(host.activity.topContainer()) as? InAppBrowserFragment

    private fun webView() = browser()!!.requireView().findViewById<WebView>(R.id.webView)

    @Before
    fun start() {
        host.start()
        // Every test starts with shop.example.com as the platform and help.example.org
        // whitelisted, so other.example.com is external.
        send("cfg", "setConfigs", """{"platformDomain":"https://shop.example.com","whitelistedDomains":["help.example.org"]}""")
    }

    @Test
    fun openUrlOfAllowedDomainShowsTheScreenAndResolvesWhenItCloses() {
        send("open", "openUrl", """{"url":"https://help.example.org/faq","title":"Help"}""")
        assertEquals("https://help.example.org/faq", webView().url)
        assertEquals("Help", browser()!!.requireView().findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // openUrl stays unanswered until the screen closes.
        assertNull("pending while the screen is open", host.reply("open"))
        assertTrue(host.started.isEmpty())

        send("close", "close")
        assertNull(browser())
        // Closing answers both the open call and the close call.
        assertEquals(true, resolved("open"))
        assertEquals(true, resolved("close"))
    }

    @Test
    fun openWithContentShowsTheHtmlAsThePage() {
        send("open", "openWithContent", """{"title":"Terms","content":"<h1>Terms #1</h1>"}""")
        assertEquals("<h1>Terms #1</h1>", shadowOf(webView()).lastLoadDataWithBaseURL.data)
        assertEquals("text/html", shadowOf(webView()).lastLoadDataWithBaseURL.mimeType)
        assertEquals("Terms", browser()!!.requireView().findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun openUrlOutsideTheBrowserStartsABrowserIntentAndResolvesAtOnce() {
        send("ext", "openUrl", """{"url":"https://other.example.com/a"}""")
        // forceSystemBrowser sends even a platform url out to a browser intent.
        send("force", "openUrl", """{"url":"https://shop.example.com/b","forceSystemBrowser":true}""")
        assertNull(browser())
        assertEquals(listOf("https://other.example.com/a", "https://shop.example.com/b"), host.started.map { it.dataString })
        assertTrue(host.started.all { it.action == Intent.ACTION_VIEW })
        assertEquals(true, resolved("ext"))
        assertEquals(true, resolved("force"))

        // skipExternalDomainCheck keeps an external url in the app's own browser.
        send("skip", "openUrl", """{"url":"https://other.example.com/c","skipExternalDomainCheck":true}""")
        assertEquals("https://other.example.com/c", webView().url)
        // The count is unchanged: the skipped check started no intent.
        assertEquals(2, host.started.size)
    }

    @Test
    fun missingUrlContentOrTokenIsRejected() {
        send("url", "openUrl", """{"title":"No url"}""")
        send("content", "openWithContent", """{"title":"No content"}""")
        send("token", "syncSession")
        // Only the missing url gives this error message. The other two calls are checked for
        // success false alone.
        assertEquals("Invalid/empty url", host.reply("url")!!.getJSONObject("error").getString("message"))
        assertEquals(false, resolved("content"))
        assertEquals(false, resolved("token"))
        assertNull(browser())
    }

    @Test
    fun setConfigsPersistsAndEachCallReplacesTheWholeConfig() {
        // trimMargin strips each line's indent and "|", which joins the three lines into one JSON
        // object.
        send("a", "setConfigs", """{"cmsDomain":"https://cms.example.com","openExternalWithSystem":true,
            |"platformDomain":"https://shop.example.com","sessionSyncUrl":"https://shop.example.com/sync",
            |"systemBrowserDomains":["pay.example.net"],"whitelistedDomains":["help.example.org"]}""".trimMargin())
        val stored = ICAppConfiguration(host.activity.application)
        assertEquals("https://cms.example.com", stored.cmsDomain)
        assertTrue(stored.openExternalWithSystem)
        assertEquals("https://shop.example.com/sync", stored.sessionSyncUrl)
        assertEquals(setOf("pay.example.net"), stored.systemBrowserDomains)
        assertFalse(InAppBrowserConfig(stored).isExternalDomain("help.example.org"))

        // A call that leaves fields out clears them. Nothing is merged with the earlier config.
        send("b", "setConfigs", """{"platformDomain":"https://new.example.com"}""")
        assertEquals(true, resolved("b"))
        assertEquals("https://new.example.com", stored.platformDomain)
        assertNull(stored.cmsDomain)
        assertNull(stored.sessionSyncUrl)
        assertFalse(stored.openExternalWithSystem)
        assertEquals(emptySet<String>(), stored.whitelistedDomains)
        // help.example.org is external again because the whitelist is now empty.
        assertTrue(InAppBrowserConfig(stored).isExternalDomain("help.example.org"))
    }

    @Test
    fun syncAndResetSessionResolveAfterTheSessionPageLoadedAndItsScriptRan() {
        val hits = AtomicInteger()
        // Port 0 binds any free port. The url below reads the chosen port back.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/session") { exchange ->
            hits.incrementAndGet()
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            // The app is closed and opened again; the session handler lives on with the process.
            host.controller.pause().stop().destroy()
            host.start()
            send("cfg", "setConfigs", """{"sessionSyncUrl":"http://127.0.0.1:${server.address.port}/session"}""")
            for ((method, options, script) in listOf(
                Triple("syncSession", """{"token":"tok-1"}""", "\\\"sessionToken\\\":\\\"tok-1\\\""),
                Triple("resetSession", "{}", "localStorage.removeItem('unata_user_session')"),
            )) {
                host.post("""{"callbackId":"$method","pluginId":"InAppBrowserPlugin","methodName":"$method","options":$options}""")
                // With the engine held back, the session page never finishes, so the call must
                // still be unanswered.
                host.settle(engine = false)
                assertNull(method, host.reply(method))

                // Now the page finishes, the script is run and its callback gets "true", which
                // answers the call.
                host.settle()
                assertTrue(method, host.scripts.any { script in it })
                assertEquals(method, true, resolved(method))
            }
            // Each call loads the session page once.
            assertEquals(2, hits.get())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun backInTheScreenWalksItsHistoryThenClosesAndSendsClosedByUser() {
        send("closed", "addListener", """{"eventName":"closedByUser"}""")
        send("open", "openUrl", """{"url":"https://help.example.org/a"}""")
        // The web engine's part: the page loaded, then a link followed in it.
        shadowOf(webView()).pushEntryToHistory("https://help.example.org/a")
        shadowOf(webView()).pushEntryToHistory("https://help.example.org/b")

        host.input("back")
        // The first back walks the page's history instead of closing the screen.
        assertEquals(1, shadowOf(webView()).goBackInvocations)
        assertNull(host.reply("closed"))

        // With one history entry left, back closes the screen. The activity stays open with the
        // storefront.
        host.input("back")
        assertNull(browser())
        assertNotNull(host.storefront)
        assertFalse(host.activity.isFinishing)
        assertEquals(true, resolved("closed"))
        assertEquals(true, resolved("open"))
    }
}
