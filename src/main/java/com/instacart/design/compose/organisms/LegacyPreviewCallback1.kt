package com.instacart.design.compose.organisms

/**
 * No-op callback for previews, where taps need no effect.
 */
internal object LegacyPreviewCallback1 : () -> Unit {
    override fun invoke() {
    }}
