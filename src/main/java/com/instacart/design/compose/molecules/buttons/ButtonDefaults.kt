package com.instacart.design.compose.molecules.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.molecules.buttons.internal.DefaultButtonElevation

/**
 * Contains default values used by buttons.
 */
object ButtonDefaults {
    /**
     * Creates a [ButtonElevation] from the provided values, remembered across recompositions.
     *
     * @param defaultElevation the elevation to use when the button is enabled.
     * @param pressedElevation the elevation to use when the button is pressed.
     * @param disabledElevation the elevation to use when the button is not enabled.
     * @param hoveredElevation the elevation to use when the button is hovered.
     * @param focusedElevation the elevation to use when the button is focused.
     */
    @Composable
    fun elevation(
      defaultElevation: Dp = 2.dp,
      pressedElevation: Dp = 8.dp,
      disabledElevation: Dp = 0.dp,
      hoveredElevation: Dp = 4.dp,
      focusedElevation: Dp = 4.dp,
    ): ButtonElevation =
      remember(
        defaultElevation,
        pressedElevation,
        disabledElevation,
        hoveredElevation,
        focusedElevation,
      ) {
        // The remember call is keyed on all five values. A new DefaultButtonElevation is built
        // only when one of them changes. Otherwise the same instance comes back on each
        // recomposition, so callers always receive a stable object and not a fresh allocation
        // every time.
        DefaultButtonElevation(
          defaultElevation = defaultElevation,
          pressedElevation = pressedElevation,
          disabledElevation = disabledElevation,
          hoveredElevation = hoveredElevation,
          focusedElevation = focusedElevation,
        )
      }
    
}
