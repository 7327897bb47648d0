package com.instacart.enterprise.util

import android.net.Uri
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty

object UriUtil {
    private val log: ICLog by LogProperty(null)

    /**
     * Never throws; any parse failure is logged with the url and returns defaultValue, null unless
     * given.
     */
    fun parseSafe(url: String, defaultValue: Uri? = null): Uri? {
        return try {
            Uri.parse(url)
        } catch (exc: Exception) {
            log.e("Error while parsing url: $url", exc)
            defaultValue
        }
    }
}
