package com.instacart.design.compose.molecules.inputs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.Validity

/**
 * The duration is in milliseconds and shared by all three tweens, so background and border changes
 * stay in step.
 */
private const val AnimationDuration = 150
private val InputShape = RoundedCornerShape(12.dp)
private val InputVerticalPadding = 8.dp
private val ErrorPaddingHorizontal = 28.dp

@Composable
fun BaseInput(
    inputSize: InputSize,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    validity: Validity = Validity.Valid,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.(
        color: ColorSpec,
    ) -> Unit,
) {
    // Any Validity.Error counts as an error, whether or not it carries text.
    val isError = validity is Validity.Error
    val validityText = (validity as? Validity.Error)?.text

    val errorTransition = updateTransition(
        targetState = isError,
        label = "backgroundTransition"
    )
    val backgroundColor by errorTransition.animateColor(
        transitionSpec = { tween(AnimationDuration) },
        label = "backgroundColor"
    ) { hasError ->
        val spec = when {
            // A disabled input ignores the error state and always uses the disabled background.
            enabled && hasError -> ColorSpec.SystemDetrimentalLight
            enabled -> ColorSpec.SystemGrayscale00
            else -> ColorSpec.SystemGrayscale10
        }
        spec.value()
    }

    val focused by interactionSource.collectIsFocusedAsState()
    val focusTransition = updateTransition(
        targetState = focused,
        label = "focusTransition"
    )
    val indicatorWidth by focusTransition.animateDp(
        transitionSpec = { tween(AnimationDuration) },
        label = "indicatorWidth"
    ) { focused ->
        if (focused) {
            2.dp
        } else {
            1.dp
        }
    }
    // Error takes precedence over focus for the border colour. This transition only targets focus,
    // so a change in validity alone switches the colour without the tween.
    val indicatorColor by focusTransition.animateColor(
        transitionSpec = { tween(AnimationDuration) },
        label = "indicatorColor"
    ) { isFocused ->
        val spec = when {
            // In a disabled input the error border is dropped as well.
            enabled && isError -> ColorSpec.SystemDetrimentalRegular
            enabled && isFocused -> ColorSpec.SystemGrayscale70
            enabled -> ColorSpec.SystemGrayscale30
            else -> ColorSpec.SystemGrayscale20
        }
        spec.value()
    }

    // This content colour is not animated, and it switches immediately when enabled changes.
    val color = when {
        enabled -> ColorSpec.SystemGrayscale70
        else -> ColorSpec.SystemGrayscale30
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier.modifyInput(minHeight(inputSize), isError),
            shape = InputShape,
            color = backgroundColor,
            border = BorderStroke(indicatorWidth, indicatorColor),
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                content(color)
            }
        }

        // The space below the box appears and disappears with the error state, matching the bottom
        // padding that modifyInput drops.
        AnimatedVisibility(visible = isError) {
            validityText?.let { ErrorText(it) }
        }
    }
}

/**
 * The when is exhaustive, so every InputSize added needs a height here.
 */
private fun minHeight(size: InputSize): Dp {
    return when (size) {
        InputSize.Standard -> 56.dp
        InputSize.Large -> 72.dp
    }
}

/**
 * sizeIn comes before the padding, so the minimum height includes the vertical padding. For
 * Standard, the 56dp minimum leaves at least 40dp for the bordered box when valid and 48dp in
 * error, where the bottom padding is 0.
 */
private fun Modifier.modifyInput(
    minHeight: Dp,
    isError: Boolean,
): Modifier = this
    .sizeIn(minHeight = minHeight)
    .fillMaxWidth()
    .padding(horizontal = keyline)
    .padding(
        start = 0.dp,
        top = InputVerticalPadding,
        end = 0.dp,
        // the error text below supplies the bottom spacing
        bottom = if (isError) 0.dp else InputVerticalPadding
    )

@Composable
private fun ErrorText(
    text: TextSpec,
    modifier: Modifier = Modifier,
) {
    // The bottom padding here replaces the bottom padding the input drops while in error.
    Text(
        text = text,
        modifier = modifier.padding(bottom = InputVerticalPadding)
            .padding(horizontal = ErrorPaddingHorizontal),
        style = TextStyleSpec.bodySmall2,
        color = ColorSpec.SystemDetrimentalRegular.value()
    )
}
