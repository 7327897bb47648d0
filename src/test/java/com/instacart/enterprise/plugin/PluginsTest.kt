package com.instacart.enterprise.plugin

import android.content.Intent
import com.instacart.enterprise.plugin.navigation.ICInAppBrowserPlugin
import com.instacart.enterprise.start.RecordingShadowWebView
import com.instacart.enterprise.start.StorefrontHost
import com.instacart.enterprise.storefront.data.InAppBrowserEvent
import com.sun.net.httpserver.HttpServer
import com.urbanairship.UAirship
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingShadowWebView::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PluginsTest {
    private val host = StorefrontHost(out = {})

    /**
     * post returns the callbackId; after settling, the last reply with that id is the answer.
     */
    private fun call(plugin: String, method: String, options: String = "{}"): JSONObject {
        val id = host.post("""{"pluginId":"$plugin","methodName":"$method","options":$options}""")
        host.settle()
        return host.replies.last { it.getString("callbackId") == id }
    }

    @Test
    fun trustArcFetchesTheScriptWithItsRefererAndInjectsIt() {
        val referers = mutableListOf<String?>()
        // Port 0 lets the system pick a free port, read back when building the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/sdk.js") { exchange ->
                referers += exchange.requestHeaders.getFirst("referer")
                val body = "window.trustArcLoaded = true;".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // The server is stopped even when an assertion fails.
        try {
            host.start()
            val url = "http://127.0.0.1:${server.address.port}/sdk.js"
            val loaded = call("TrustArcPlugin", "loadTrustArcJSSDK", """{"url":"$url","referer":"https://shop.example.com"}""")
            assertTrue(loaded.getBoolean("success"))
            assertEquals(listOf("https://shop.example.com"), referers)
            assertTrue("window.trustArcLoaded = true;" in host.scripts)
            // A release build logs neither the request's headers nor the response body.
            assertTrue(host.log.none { "referer:" in it.lowercase() || "trustArcLoaded" in it })

            val empty = call("TrustArcPlugin", "loadTrustArcJSSDK", """{"url":"","referer":"https://shop.example.com"}""")
            assertFalse(empty.getBoolean("success"))
            // An empty url fails without making a request: the count stays at 1.
            assertEquals(1, referers.size)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun shareStartsAChooserOnlyForContent() {
        host.start()
        // "text" is not the content key, and blank content counts as none, so only the third call
        // starts a chooser.
        host.post("""{"pluginId":"SharePlugin","methodName":"share","options":{"title":"Apples","text":"Fresh apples"}}""")
        host.post("""{"pluginId":"SharePlugin","methodName":"share","options":{"title":"Blank","content":"  "}}""")
        host.post("""{"pluginId":"SharePlugin","methodName":"share","options":{"title":"Apples","content":"Fresh apples"}}""")
        host.settle()

        val chooser = host.started.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Fresh apples", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Apples", send.getStringExtra(Intent.EXTRA_TITLE))
    }

    @Test
    fun getChannelAnswersThePushChannel() {
        host.start()
        val channel = call("UrbanAirshipPlugin", "getChannel")
        // The id must be the push channel's own, not an empty placeholder.
        assertEquals(UAirship.shared().channel.id, channel.getJSONObject("data").getString("id"))
        assertTrue(channel.getJSONObject("data").getString("id").isNotEmpty())
    }

    @Test
    fun capacitorPluginsAnswerThroughTheBridge() {
        host.start()
        val info = call("Device", "getInfo").getJSONObject("data")
        assertEquals("android", info.getString("platform"))
        // A value set through Preferences reads back the same.
        assertTrue(call("Preferences", "set", """{"key":"store","value":"42"}""").getBoolean("success"))
        assertEquals("42", call("Preferences", "get", """{"key":"store"}""").getJSONObject("data").getString("value"))
    }

    @Test
    fun aStatefulCallIsResolvedOnce() {
        host.start()
        val id = host.post("""{"pluginId":"InAppBrowserPlugin","methodName":"openUrl","options":{"url":"https://help.example.com","skipExternalDomainCheck":true}}""")
        host.settle()
        val plugin = host.bridge.getPlugin("InAppBrowserPlugin").instance as ICInAppBrowserPlugin
        plugin.inAppBrowserRelay.send(InAppBrowserEvent.CloseEvent)
        // Two close events, yet the openUrl call gets only one reply in all.
        plugin.inAppBrowserRelay.send(InAppBrowserEvent.CloseEvent)
        host.settle()
        assertEquals(1, host.replies.count { it.getString("callbackId") == id })
    }
}
