package com.instacart.design.compose.organisms

/**
 * No-op callback for previews, where taps need no effect.
 */
internal object PreviewExpandedWithPillsConstrainedCallback1 : () -> Unit {
    override fun invoke() {
    }}
