package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Chooses between the two fixed colors from the theme's light flag, not from the palette.
 */
@Stable
internal data class ValuesColor(
  private val lightColor: Color,
  private val darkColor: Color
) : ColorSpec {

  @Composable
  override fun value(): Color {
    // Recomposes with the other color when the theme switches.
    return if (DesignTheme.isLight) lightColor else darkColor
  }
}
