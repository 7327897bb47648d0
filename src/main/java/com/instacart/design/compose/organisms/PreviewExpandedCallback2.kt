package com.instacart.design.compose.organisms

/**
 * No-op callback for previews, where taps need no effect.
 */
internal object PreviewExpandedCallback2 : () -> Unit {
    override fun invoke() {
    }}
