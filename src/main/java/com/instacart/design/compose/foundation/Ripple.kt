package com.instacart.design.compose.foundation

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Ripple alphas of the design theme, per interaction: pressed and focused show strongest, hover
 * the faintest.
 */
val lightThemeHighContrastRippleAlpha = RippleAlpha(
    draggedAlpha = 0.16f,
    focusedAlpha = 0.24f,
    hoveredAlpha = 0.08f,
    pressedAlpha = 0.24f,
)

/**
 * Lower than the high-contrast light values for every interaction; for example, pressed is 0.10
 * against 0.24.
 */
val darkThemeRippleAlpha = RippleAlpha(
    draggedAlpha = 0.08f,
    focusedAlpha = 0.12f,
    hoveredAlpha = 0.04f,
    pressedAlpha = 0.10f,
)

/**
 * A ripple [Indication]; an unspecified radius fits the touched bounds and an unspecified color
 * follows the content color.
 */
@Composable
fun rememberRipple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
): Indication {
    // Keyed on all three arguments, so the same indication is reused until one of them changes.
    return remember(bounded, radius, color) { ripple(bounded, radius, color) }
}
