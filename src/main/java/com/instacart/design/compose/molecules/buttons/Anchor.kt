package com.instacart.design.compose.molecules.buttons

import androidx.compose.ui.util.lerp

internal enum class Anchor(val value: Float) {
    Start(0f),
    Grace(0.9f),
    End(1f);

    /**
     * Example: Grace with minPx 0 and maxPx 200 gives 180.
     */
    fun anchorToPx(minPx: Float, maxPx: Float): Float {
        return lerp(minPx, maxPx, value)
    }
}
