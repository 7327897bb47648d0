package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Colors

/**
 * Equality compares the lambda instance, so two specs built from separate but identical lambdas
 * are not equal.
 */
internal data class DesignColor(
  val color: (Colors) -> Color
) : ColorSpec {

  @Composable
  override fun value(): Color {
    return color.invoke(DesignTheme.colors)
  }
}
