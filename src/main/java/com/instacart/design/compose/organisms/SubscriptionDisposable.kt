package com.instacart.design.compose.organisms

import androidx.compose.runtime.DisposableEffectResult
import com.instacart.design.compose.ScreenTouchManager

/**
 * Ties the touch subscription to the effect's lifetime, so leaving composition always
 * unsubscribes.
 */
class SubscriptionDisposable(private val subscription: ScreenTouchManager.Subscription) : DisposableEffectResult {
    override fun dispose() {
        subscription.unsubscribe()
    }
}
