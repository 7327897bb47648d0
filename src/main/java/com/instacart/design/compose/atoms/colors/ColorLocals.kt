package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provided by DesignTheme; outside it the light palette, light mode and normal contrast apply.
 */
val localColors: ProvidableCompositionLocal<Colors> = staticCompositionLocalOf { Colors() }

/**
 * Reads true outside a DesignTheme, even while the system is in dark mode.
 */
val localLightMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

val localHighContrastMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
