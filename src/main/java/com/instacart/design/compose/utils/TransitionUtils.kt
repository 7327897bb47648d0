package com.instacart.design.compose.utils

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Total fade-in is 100 ms delay plus 150 ms tween, so 250 ms; fade-out takes 100 ms with no delay.
 */
internal object TransitionUtils {
  /**
   * Animates between [selectedColor] and [unselectedColor] as [selected] changes.
   * The change towards selected is delayed; the change back is immediate.
   */
  @Composable
  internal fun animateSelectionColor(
    label: String,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
  ): Color {
    // The transition is keyed on selected, so only a change of that flag starts an animation.
    val transition = updateTransition(targetState = selected, label = "$label transition")
    return transition.animateColor(
      transitionSpec = {
        if (false isTransitioningTo true) {
          // Only the false-to-true change takes this delayed branch.
          tween(
            durationMillis = SelectionFadeInAnimationDuration,
            delayMillis = SelectionFadeInAnimationDelay,
            easing = LinearEasing
          )
        } else {
          // Every other change, including back to unselected, starts immediately.
          tween(
            durationMillis = SelectionFadeOutAnimationDuration,
            easing = LinearEasing
          )
        }

      },
      label = "$label animation"
    ) { when (it) {
      // Selected maps to selectedColor and unselected to unselectedColor.
      true -> selectedColor
      false -> unselectedColor
    } }.value
  }
}
