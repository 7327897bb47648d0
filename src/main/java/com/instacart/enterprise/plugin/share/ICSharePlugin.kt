package com.instacart.enterprise.plugin.share

import android.content.Intent
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.enterprise.ktx.orIfBlank
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.plugin.ICCapacitorPlugin

@CapacitorPlugin(
    name = "SharePlugin",
)
class ICSharePlugin : ICCapacitorPlugin() {
    private val log by LogProperty()

    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    fun share(call: PluginCall) {
        // Missing values become empty and surrounding whitespace is dropped, so whitespace-only
        // content counts as blank below.
        val title: String = call.getString(KEY_TITLE)?.trim().orEmpty()
        val content: String = call.getString(KEY_CONTENT)?.trim().orEmpty()
        val type: String = call.getString(KEY_TYPE).orIfBlank(MIME_TYPE_PLAIN_TEXT)

        log.d("share: $title, $content, $type")

        // With blank content no chooser opens; the method returns nothing either way, so the
        // caller gets no signal.
        if (content.isNotBlank()) {
            // The same title is sent as EXTRA_TITLE and as the chooser heading, even when empty.
            activity.startActivity(Intent.createChooser(createShareIntent(title, content, type), title))
        }
    }

    private fun createShareIntent(title: String, content: String, type: String): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TITLE, title)
            putExtra(Intent.EXTRA_TEXT, content)
            this.type = type
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_TYPE = "type"
        private const val MIME_TYPE_PLAIN_TEXT = "text/plain"
    }
}
