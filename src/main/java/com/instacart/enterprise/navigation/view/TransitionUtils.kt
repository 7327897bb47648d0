package com.instacart.enterprise.navigation.view

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object TransitionUtils {

    @Composable
    internal fun animateSelectionColor(label: String, selected: Boolean, selectedColor: Color, unselectedColor: Color): Color {
        // Colour only starts animating when selected changes; the first composition shows the
        // target colour directly.
        val transition = updateTransition(selected, "$label transition")
        return transition.animateColor(
            label = "$label animation",
            transitionSpec = {
                // Becoming selected fades in after a short delay; deselection fades out right away.
                if (false isTransitioningTo true) {
                    // Fade-in waits 100 ms, then runs 150 ms, finishing at 250 ms, so it overlaps
                    // a 100 ms fade-out elsewhere without starting together.
                    tween(SelectionFadeInAnimationDuration, SelectionFadeInAnimationDelay, LinearEasing)
                } else {
                    tween(SelectionFadeOutAnimationDuration, easing = LinearEasing)
                }
            },
            targetValueByState = { if (it) selectedColor else unselectedColor },
        ).value
    }
}

/**
 * Durations and delay are in milliseconds, as tween expects.
 */
private const val SelectionFadeInAnimationDuration = 150
private const val SelectionFadeOutAnimationDuration = 100
private const val SelectionFadeInAnimationDelay = 100
