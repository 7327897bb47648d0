package com.instacart.design.compose.molecules.specs.buttons

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.TweenSpec

/**
 * One shared 300 ms tween, reused by every spec with animate set, so slides all run the same
 * length.
 */
private val AnimationSpec = TweenSpec<Float>(300)

data class SliderSpec(
    val text: String,
    val loading: Boolean = false,
    val animate: Boolean = false,
    val onSlide: (Boolean) -> Unit = {},
    val enabled: Boolean = true
) {
    // A getter, not a stored value: it is recomputed on each read, and a copy with animate changed
    // switches between the tween and an instant snap.
    val animation: AnimationSpec<Float> get() = if(animate) AnimationSpec else SnapSpec()
}
