package com.instacart.enterprise

import android.net.Uri

/**
 * Events published through ICMainEventRelay to its observers.
 */
sealed class ICMainEvent {
    class DeepLinkReceived(val uri: Uri) : ICMainEvent()
    class WebAppReady(val isReady: Boolean) : ICMainEvent()
    class JsBridgeReady(val isReady: Boolean) : ICMainEvent()
}
