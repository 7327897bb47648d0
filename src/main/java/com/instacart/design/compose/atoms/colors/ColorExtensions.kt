package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Returns the color value if it is not null, otherwise returns Unspecified.
 */
val Color?.orUnspecified: Color get() = this ?: Color.Unspecified

/**
 * Returns the color value if it is not null and not Unspecified, otherwise returns the result of block().
 */
inline fun Color?.takeOrElse(block: () -> Color): Color {
    // Unspecified counts as missing here, unlike orUnspecified, so an explicit Unspecified still
    // falls through to block().
    return if (this == null || this == Color.Unspecified) block() else this
}

/**
 * Convenience function for composable functions which takes a [ColorSpec], and returns the
 * resolved [Color] with [block] as a an else function.
 */
@Composable
inline fun takeOrElse(spec: ColorSpec?, block: () -> Color): Color {
    // value() is composable, so this helper has to be called from composition as well.
    val value = spec?.value()
    return if (value == null || value == Color.Unspecified) block() else value
}

/**
 * Convenience function for composable functions that need to handle undefined [ColorSpec].
 */
@Composable
fun valueOrUnspecified(spec: ColorSpec?): Color = spec?.value() ?: Color.Unspecified
