package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Resolves the ColorSpec to a Color here, since value() must run inside composition, then
 * delegates to the Color overload.
 */
@Composable
fun IconBox(
    iconSlot: IconSlot,
    modifier: Modifier = Modifier,
    color: ColorSpec = ColorSpec.SystemGrayscale70,
    contentAlignment: Alignment = Alignment.Center,
    propagateMinConstraints: Boolean = false
) {
    IconBox(
        iconSlot = iconSlot,
        color = color.value(),
        modifier = modifier,
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints
    )
}

@Composable
fun IconBox(
    iconSlot: IconSlot,
    color: Color,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    propagateMinConstraints: Boolean = false
) {
    // The icon content draws in this Box's scope, so contentAlignment positions it and
    // propagateMinConstraints passes the caller's minimum size down to it.
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints
    ) {
        // The tint is passed to the slot rather than applied by the Box; the slot decides how to
        // use it.
        with(iconSlot) { Content(color) }
    }
}
