@file:JvmName("DesignThemeKt")
@file:Suppress("DEPRECATION_ERROR")

package com.instacart.design.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.bodyLarge1
import com.instacart.design.compose.atoms.bodyLarge2
import com.instacart.design.compose.atoms.bodyMedium1
import com.instacart.design.compose.atoms.bodyMedium2
import com.instacart.design.compose.atoms.bodyMedium3
import com.instacart.design.compose.atoms.bodySmall1
import com.instacart.design.compose.atoms.bodySmall2
import com.instacart.design.compose.atoms.bodySmall3
import com.instacart.design.compose.atoms.designFontFamily
import com.instacart.design.compose.atoms.labelMedium
import com.instacart.design.compose.atoms.labelSmall
import com.instacart.design.compose.atoms.localTypography
import com.instacart.design.compose.atoms.subtitle1
import com.instacart.design.compose.atoms.subtitle2
import com.instacart.design.compose.atoms.subtitle3
import com.instacart.design.compose.atoms.title1
import com.instacart.design.compose.atoms.title2
import com.instacart.design.compose.atoms.colors.Colors
import com.instacart.design.compose.atoms.colors.localColors
import com.instacart.design.compose.atoms.colors.localHighContrastMode
import com.instacart.design.compose.atoms.colors.localLightMode
import com.instacart.design.compose.foundation.rememberRipple

/**
 * Static local: changing it recomposes the whole provided subtree, which suits a rarely changing
 * flag.
 */
val LocalMiamiMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * Provides the design system colors, typography and ripple to [content].
 * [lightMode] falls back to the system setting when null.
 */
@Composable
fun DesignTheme(
    lightMode: Boolean? = null,
    highContrast: Boolean = false,
    miamiRedesign: Boolean = false,
    content: @Composable () -> Unit,
) {
    // A null lightMode follows the system dark-theme setting, and the theme changes when that
    // setting changes.
    val isLightMode = lightMode ?: !isSystemInDarkTheme()
    // Rebuilt only when the mode flips, so recompositions reuse the same Colors instance.
    val colors = remember(isLightMode) { if (isLightMode) buildLightModeColors() else buildDarkModeColors() }
    // Built with lightColors even in dark mode; the design colors already hold dark values, so
    // Material's own palette only borrows these slots.
    val colorPalette = remember(isLightMode) {
        // Only these five slots are set; every other Material slot keeps its lightColors default,
        // even in dark mode.
        lightColors(
            primary = colors.brandPrimaryRegular,
            surface = colors.systemGrayscale00,
            background = colors.systemGrayscale00,
            onBackground = colors.systemGrayscale70,
            onSurface = colors.systemGrayscale70,
        )
    }

    // Not remembered, so a new Typography is built on every recomposition.
    val typography = buildTextStyles()
    // No keys: the Material typography is built once per composition and never changes.
    val materialTypography = remember {
        // Material components get the design font, and bodyLarge1 for button text; other Material
        // styles keep their default sizes.
        androidx.compose.material.Typography(
            defaultFontFamily = designFontFamily,
            button = bodyLarge1,
        )
    }
    // Provided below as LocalIndication, so clickables that take the default indication inside the
    // theme show this ripple.
    val ripple = rememberRipple()
    // Design locals sit inside MaterialTheme so Material components read its palette while design
    // components read localColors.
    MaterialTheme(
        colors = colorPalette,
        typography = materialTypography,
        content = {
            CompositionLocalProvider(
                localColors provides colors,
                localLightMode provides isLightMode,
                localTypography provides typography,
                LocalRippleTheme provides DesignRippleTheme,
                LocalIndication provides ripple,
                localHighContrastMode provides highContrast,
                LocalMiamiMode provides miamiRedesign,
                content = content,
            )
        }
    )
}

/**
 * Colors() is also the default of localColors, so content outside a DesignTheme sees this same
 * palette.
 */
private fun buildLightModeColors(): Colors {
    return Colors()
}
/**
 * DesignTheme calls the builders inside remember keyed on the mode, so each runs once per mode
 * change and not on every recomposition.
 */
private fun buildDarkModeColors(): Colors {
    return Colors.darkModeColors()
}

/**
 * Internal so the atoms package can use it as the default of localTypography, which keeps text
 * styles the same inside and outside a DesignTheme.
 */
internal fun buildTextStyles(): Typography {
    // Each field takes the top-level style of the same name. A new style needs a field in
    // Typography and an entry here.
    return Typography(
        title1 = title1,
        title2 = title2,
        subtitle1 = subtitle1,
        subtitle2 = subtitle2,
        subtitle3 = subtitle3,
        bodyLarge1 = bodyLarge1,
        bodyLarge2 = bodyLarge2,
        bodyMedium1 = bodyMedium1,
        bodyMedium2 = bodyMedium2,
        bodyMedium3 = bodyMedium3,
        bodySmall1 = bodySmall1,
        bodySmall2 = bodySmall2,
        bodySmall3 = bodySmall3,
        labelMedium = labelMedium,
        labelSmall = labelSmall
    )
}
