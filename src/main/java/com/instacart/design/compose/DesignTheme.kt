package com.instacart.design.compose

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.colors.Colors
import com.instacart.design.compose.atoms.colors.localColors
import com.instacart.design.compose.atoms.colors.localHighContrastMode
import com.instacart.design.compose.atoms.colors.localLightMode
import com.instacart.design.compose.atoms.localTypography

/**
 * Read-only accessors for values provided by the DesignTheme composable; outside it they return
 * each local's default.
 */
object DesignTheme {
    val colors: Colors
        @Composable get() = localColors.current

    val isLight: Boolean
        @Composable get() = localLightMode.current

    val isHighContrast: Boolean
        @Composable get() = localHighContrastMode.current

    /**
     * Defaults to false unless an enclosing DesignTheme sets miamiRedesign.
     */
    val isMiami: Boolean
        @Composable get() = LocalMiamiMode.current

    val typography: Typography
        @Composable get() = localTypography.current
}
