package com.instacart.design.compose.molecules

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.foundation.rememberRipple

/**
 * Length in milliseconds of the dot's grow and shrink animation between selection states.
 */
private const val RadioAnimationDuration = 150
private val RadioButtonRippleRadius = 12.dp
private val RadioButtonPadding = 2.dp
private val RadioCircleSize = 20.dp
/**
 * The outer ring's radius, 10.dp for a 20.dp circle; the stroke is inset from it so the ring stays
 * inside the canvas.
 */
private val RadioRadius = RadioCircleSize / 2
private val RadioButtonDotRadius = 4.dp
private val RadioStrokeWidth = 2.dp

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val colors = radioButtonColors()
    // The dot animates between 4.dp and 0.dp, so deselecting shrinks it away rather than removing
    // it at once.
    val dotRadius = animateDpAsState(
        if (selected) RadioButtonDotRadius else 0.dp,
        tween(durationMillis = RadioAnimationDuration)
    ).value
    val radioColor = colors.radioColor(enabled, selected)
    // Modifier order matters: selectable sits outside the padding so the whole padded area takes
    // clicks, and size then fixes the drawn circle at 20.dp.
    Canvas(
        modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = false, radius = RadioButtonRippleRadius),
                enabled = enabled,
                onClick = onClick
            )
            .wrapContentSize(Alignment.Center)
            .padding(RadioButtonPadding)
            .size(RadioCircleSize)
    ) {
        drawRadio(radioColor.value, dotRadius)
    }
}

private fun DrawScope.drawRadio(
    radioColor: Color,
    dotRadius: Dp
) {
    val strokeWidth = RadioStrokeWidth.toPx()
    drawCircle(
        radioColor,
        radius = RadioRadius.toPx() - strokeWidth / 2,
        style = Stroke(strokeWidth),
    )
    // Skips drawing once the shrink animation reaches zero.
    if (dotRadius > 0.dp) {
        drawCircle(radioColor, dotRadius.toPx(), style = Fill)
    }
}

@Composable
private fun radioButtonColors(): RadioButtonColors {
    val colors = DesignTheme.colors
    val selectedColor = colors.brandPrimaryRegular
    val unselectedColor = colors.systemGrayscale50
    val disabledColor = colors.systemGrayscale30
    // Keyed on the three theme colors, so a theme change gives a new RadioButtonColors and an
    // unchanged theme reuses the old one.
    return remember(selectedColor, unselectedColor, disabledColor) {
        RadioButtonColors(
            selectedColor = selectedColor,
            unselectedColor = unselectedColor,
            disabledColor = disabledColor,
        )
    }
}

/**
 * Circle size plus the padding on both sides: 20.dp + 2 * 2.dp = 24.dp.
 */
val radioButtonSize: Dp = RadioCircleSize + RadioButtonPadding * 2

@Composable
private fun RadioButtonPreview() {
    val (value, setValue) = remember { mutableStateOf(true) }
    RadioButton(selected = value, onClick = { setValue(!value) })
}
