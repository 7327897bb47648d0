package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.DesignTheme

/**
 * Semantic color definitions that are intended to be used by designers, or by teams who
 * want specific behavior for dark/light mode
 */
@Composable
fun backgroundColor(): Color = if (DesignTheme.isLight) DesignTheme.colors.systemGrayscale00 else Dark.SolidSystemGrayscale00

/**
 * Dark mode uses the lighter solid step 10 so surfaces stand out against the solid step 00
 * background.
 */
@Composable
fun surfaceColor(): Color = if (DesignTheme.isLight) DesignTheme.colors.systemGrayscale00 else Dark.SolidSystemGrayscale10

/**
 * In dark mode the scrim uses the dark base at 64% alpha, not a light tint.
 */
@Composable
fun scrimColor(): Color = if (DesignTheme.isLight) DesignTheme.colors.systemGrayscale70.copy(alpha = 0.32f) else DesignTheme.colors.systemGrayscale00.copy(alpha = 0.64f)
