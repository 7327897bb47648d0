package com.instacart.enterprise.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ICDeeplinkDelegateTest {
    private val links = mutableListOf<String>()
    private val delegate = ICDeeplinkDelegate(object : ICDeeplinkDelegate.Callback {
        override fun onDeeplinkReceived(deeplinkUri: Uri) { links += deeplinkUri.toString() }
    })

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    @Test
    fun viewLinksAtCreateAndInNewIntentsReachTheCallback() {
        // Both a https link and a custom scheme pass through unchanged.
        delegate.onCreate(view("https://shop.example.com/p/1"), null)
        delegate.onNewIntent(view("shop://cart"))
        assertEquals(listOf("https://shop.example.com/p/1", "shop://cart"), links)
    }

    @Test
    fun relaunchesFromHistoryAndCreatesWithSavedStateAreSkipped() {
        // Any saved-state bundle at create skips the link, even an empty one.
        delegate.onCreate(view("https://shop.example.com/a"), Bundle())
        // Links relaunched from history are skipped at create and in new intents alike.
        delegate.onCreate(view("https://shop.example.com/b").addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY), null)
        delegate.onNewIntent(view("https://shop.example.com/c").addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY))
        // A null intent is ignored without throwing.
        delegate.onNewIntent(null)
        assertEquals(emptyList<String>(), links)
    }

    @Test
    fun onlyViewIntentsWithNonBlankDataMakeLinks() {
        // Not ACTION_VIEW, no action, no data and blank data each make no link.
        delegate.onNewIntent(Intent(Intent.ACTION_SEND, Uri.parse("https://shop.example.com/a")))
        delegate.onNewIntent(Intent().setData(Uri.parse("https://shop.example.com/b")))
        delegate.onNewIntent(Intent(Intent.ACTION_VIEW))
        delegate.onNewIntent(view(" "))
        assertEquals(emptyList<String>(), links)
    }
}
