package com.instacart.design.compose.molecules

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class RadioButtonColors constructor(
  private val selectedColor: Color,
  private val unselectedColor: Color,
  private val disabledColor: Color,
) {
  @Composable
  fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
    // Disabled wins over selection, so a disabled selected button shows disabledColor.
    val targetValue = when {
      !enabled -> disabledColor
      !selected -> unselectedColor
      else -> selectedColor
    }

    // Only animate color changes while enabled
    return when {
      // Which branch runs depends on enabled, so toggling enabled swaps between
      // animateColorAsState and rememberUpdatedState; a change to disabled jumps straight to the
      // new color.
      enabled -> animateColorAsState(
        targetValue,
        tween(durationMillis = 150)
      )
      else -> rememberUpdatedState(targetValue)
    }
  }
}
