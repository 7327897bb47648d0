@file:Suppress("DEPRECATION_ERROR")

package com.instacart.design.compose

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.foundation.darkThemeRippleAlpha
import com.instacart.design.compose.foundation.lightThemeHighContrastRippleAlpha

/**
 * Ripple colour and alpha follow the current DesignTheme, so they switch with light/dark mode.
 */
object DesignRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        return DesignTheme.colors.systemGrayscale50
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Light mode uses the high-contrast alpha set; dark mode uses the dark set.
        return if (DesignTheme.isLight) lightThemeHighContrastRippleAlpha else darkThemeRippleAlpha
    }
}
