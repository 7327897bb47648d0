package com.instacart.design.compose.foundation.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import com.instacart.design.compose.DesignTheme

private const val MinContrast: Float = 4.7f

@Composable
fun adjustTextColor(color: Color): Color {
    val hslColor = FloatArray(3)
    ColorUtils.colorToHSL(color.toArgb(), hslColor)

    // Adjustment happens only in high-contrast mode and only when the contrast against the
    // reference background is below MinContrast. Hue and saturation are kept and only lightness
    // changes.
    return when (checkAdjustment(color)) {
        ColorAdjustment.Darken -> Color.hsl(
            hue = hslColor[0],
            saturation = hslColor[1],
            lightness = minOf(0.2f, hslColor[2] / 2f),
        )
        ColorAdjustment.Lighten -> Color.hsl(
            hue = hslColor[0],
            saturation = hslColor[1],
            lightness = maxOf(0.8f , hslColor[2] * 1.5f).coerceAtMost(1f),
        )
        ColorAdjustment.None -> color
    }
}

@Composable
fun checkAdjustment(color: Color): ColorAdjustment {
    if (!DesignTheme.isHighContrast) {
        return ColorAdjustment.None
    }
    val luminance = color.luminance()
    return when {
        // Pure white and pure black are returned unchanged before any contrast check.
        luminance == 1f || luminance == 0f -> {
            ColorAdjustment.None
        }
        // light color
        luminance >= 0.5f && isForegroundContrastTooSmall(
            color,
            background = Color.Black,
        ) -> {
            ColorAdjustment.Lighten
        }
        // dark color
        luminance < 0.5f && isForegroundContrastTooSmall(
            color,
            background = Color.White,
        ) -> {
            ColorAdjustment.Darken
        }
        else -> ColorAdjustment.None
    }
}

private fun isForegroundContrastTooSmall(
    foreground: Color,
    background: Color
): Boolean {
    // Both backgrounds passed here are opaque, so the contrast is computed against a solid colour.
    return ColorUtils.calculateContrast(
        /* foreground = */ foreground.toArgb(),
        /* background = */ background.toArgb()
    ) < MinContrast
}
