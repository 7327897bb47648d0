package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Returns the same color in every theme; the composable context is unused.
 */
@Stable
internal data class StaticColor(val color: Color) : ColorSpec {

  @Composable
  override fun value(): Color {
    return color
  }
}
