package com.instacart.enterprise

import android.content.Context
import android.webkit.WebSettings
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.enterprise.core.UserAgentProvider
import javax.inject.Inject

class ICEnterpriseUserAgentProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : UserAgentProvider {
    override fun generateUserAgent(): String {
        val baseUserAgent = WebSettings.getDefaultUserAgent(context)
        // The app marker is appended to the default WebView agent so web content can identify the
        // enterprise app.
        return baseUserAgent + " ENTERPRISE_APP/${BuildConfig.VERSION_NAME}"
    }
}
