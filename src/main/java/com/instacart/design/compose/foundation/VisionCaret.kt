package com.instacart.design.compose.foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale10
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons

/**
 * The circle uses grayscale 10 in light mode and solid grayscale 20 in dark mode.
 */
private val BackgroundColor = ColorSpec.fromLightAndDarkColors(
    light = systemGrayscale10,
    dark = Dark.SolidSystemGrayscale20,
)

/**
 * The caller's modifier is applied before the background, so any padding it adds sits outside the
 * 40dp circle.
 */
@Composable
internal fun VisionCaret(
    modifier: Modifier = Modifier
) {
    // Padding comes before size, so the circle is 40dp across (8 + 24 + 8) around a 24dp arrow. A
    // null description means screen readers skip it.
    Icon(
        icon = Icons.ArrowRight,
        contentDescription = null,
        modifier = modifier
            .background(BackgroundColor.value(), CircleShape)
            .padding(8.dp)
            .size(24.dp)

    )
}
