package com.instacart.design.compose.molecules.inputs

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

object TextFieldTransitionScope {

    @Composable
    fun Transition(
        inputPhase: InputPhase,
        textStyle: TextStyleSpec,
        topPadding: Dp,
        content: @Composable (
            labelColor: Color,
            labelTextSize: TextUnit,
            labelTopPadding: Dp,
        ) -> Unit,
    ) {

        // All three animations share this one transition and the same 400 ms tween, so color, size
        // and padding stay in step when inputPhase changes.
        val transition = updateTransition(targetState = inputPhase, label = "transitionInputState")

        val labelColor by transition.animateColor(
            transitionSpec = { tween(400) },
            label = "transitionColor"
        ) { state ->
            when (state) {
                InputPhase.Focused -> ColorSpec.SystemGrayscale70.value()
                else -> ColorSpec.SystemGrayscale50.value()
            }
        }

        val labelTextSizeMultiplier by transition.animateFloat(
            transitionSpec = { tween(400) },
            label = "transitionProgress"
        ) { state ->
            when (state) {
                InputPhase.UnfocusedEmpty -> 1f
                else -> 0f
            }
        }

        // The multiplier is 1 only for UnfocusedEmpty and 0 otherwise, so mid-animation the size
        // runs from the full font size toward zero; e.g. 16sp at 0.25 gives 4sp, which the floor
        // below lifts to the labelSmall size.
        val scaledValue = textStyle.value().fontSize * labelTextSizeMultiplier

        // prevent the label from shrinking too much
        val labelTextSize = if (scaledValue.value < TextStyleSpec.labelSmall.value().fontSize.value) {
            TextStyleSpec.labelSmall.value().fontSize
        } else {
            scaledValue
        }

        // Focused and UnfocusedNotEmpty share FocusedVerticalPadding, so the label only moves when
        // the field gains or loses its empty, unfocused state.
        val topPaddingState by transition.animateDp(
            transitionSpec = { tween(400) },
            label = "transitionPadding"
        ) { state ->
            when (state) {
                InputPhase.Focused -> FocusedVerticalPadding
                InputPhase.UnfocusedEmpty -> topPadding
                InputPhase.UnfocusedNotEmpty -> FocusedVerticalPadding
            }
        }

        // The values are read here on every frame of the animation.
        content(labelColor, labelTextSize, topPaddingState)
    }
}
