package com.instacart.enterprise.start

import android.webkit.ValueCallback
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's WebView keeps only the last script and loads nothing: this one records every
 * script with its callback and every web view that loads a page, so the host can play the web
 * engine's part.
 */
@Implements(WebView::class)
class RecordingShadowWebView : ShadowWebView() {
    @RealObject
    lateinit var view: WebView
    /**
     * Every script is kept, not only the last one. collect() empties this list after each round.
     */
    val scripts = mutableListOf<String>()
    val callbacks = mutableListOf<ValueCallback<String>>()
    /**
     * This counts every loadUrl call, repeats of the same url included. settle compares it with
     * finished so that each batch of loads ends once.
     */
    var loads = 0
    var finished = 0

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        loads++
        if (this !in loaded) loaded += this
    }

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script
        callback?.let { callbacks += it }
        // The call is still passed on, so Robolectric's own record of the last script stays as it
        // was.
        super.evaluateJavascript(script, callback)
    }

    companion object {
        /**
         * The list is shared by all web views in the process. StorefrontHost.start clears it so
         * that views from an earlier run are not driven again.
         */
        val loaded = mutableListOf<RecordingShadowWebView>()
    }
}
