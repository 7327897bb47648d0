package com.instacart.enterprise.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.instacart.enterprise.ktx.isFromHistory

/**
 * Turns incoming intents into deeplink URIs and forwards each one to the callback.
 */
class ICDeeplinkDelegate(private val callback: Callback) {

    interface Callback {
        fun onDeeplinkReceived(deeplinkUri: Uri)
    }

    fun onCreate(intent: Intent, savedInstanceState: Bundle?) {
        // A saved state means the activity is being recreated, so its launch intent was already
        // delivered once and is skipped here.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    fun onNewIntent(intent: Intent?) {
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        getDeeplinkUri(intent)?.let { uri ->
            callback.onDeeplinkReceived(uri)
        }
    }

    private fun getDeeplinkUri(intent: Intent?): Uri? {
        // A null intent or one relaunched from recents yields no deeplink.
        if (intent?.isFromHistory() != false) {
            return null
        }

        val data = intent.data
        // A missing action becomes an empty string, which never matches ACTION_VIEW.
        val action = intent.action ?: ""
        val isViewAction = action == Intent.ACTION_VIEW
        // Null, empty or whitespace-only data is rejected.
        val isValid = data?.toString()?.isNotBlank() == true
        return if (isViewAction && isValid) {
            data
        } else {
            null
        }
    }
}
