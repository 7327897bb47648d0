package com.instacart.enterprise

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.enterprise.logging.LogProperty

import javax.inject.Inject

class ICWebUrlRouter @Inject constructor(@ApplicationContext private val context: Context) {
    private val log by LogProperty()

    fun openUrl(url: String, useCustomTabs: Boolean = true) {
        log.d("Open: $url")
        // Parse failures are logged and the call returns without opening anything.
        val uri = try {
            Uri.parse(url)
        } catch (error: Throwable) {
            log.e("Error while parsing the url: $url", error)
            return
        }

        val browserPackage = defaultBrowserPackage()
        if (useCustomTabs) {
            openCustomTabs(uri, browserPackage)
        } else {
            openSystemBrowser(uri, browserPackage)
        }
    }

    private fun openCustomTabs(uri: Uri, packageName: String?, fallbackToSystemBrowser: Boolean = true) {
        log.d("Open custom tabs: $uri")
        try {
            val builder = CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(context.getColor(R.color.white))
                            .setSecondaryToolbarColor(context.getColor(R.color.ic_ent_retailer_brand))
                            .build())
                    .build()
            // A null package lets the system pick any handler instead of pinning the default
            // browser.
            builder.intent.`package` = packageName
            // Starting an activity from a non-activity context requires a new task, otherwise
            // startActivity throws.
            if (context is Application) {
                builder.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            builder.launchUrl(context, uri)
        } catch (error: Throwable) {
            log.e("Unable to open custom tabs", error)
            if (fallbackToSystemBrowser) {
                openSystemBrowser(uri, packageName)
            }
        }
    }

    private fun openSystemBrowser(uri: Uri, packageName: String?) {
        log.d("Open system browser: $uri")
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.`package` = packageName
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (error: Throwable) {
            log.e("Unable to open system browser", error)
        }
    }

    private fun defaultBrowserPackage(): String? {
        // Resolving a bare http URL finds the user's chosen browser without needing a real
        // address.
        val defaultBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        var packageName: String? = context.packageManager
            .resolveActivity(defaultBrowserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.packageName

        // Checks whether the package indicates that there is no default browser.
        if (packageName == "android") {
            packageName = null
        }
        return packageName
    }
}
