package com.instacart.design.compose.molecules.inputs

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.molecules.inputs.spec.InputSize

private const val AnimationDuration = 400

@Composable
fun BaseInputTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textStyle: TextStyleSpec,
    inputSize: InputSize,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    placeholderText: TextSpec? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The placeholder and phase use the transformed text, so a transformation that yields empty
    // output for non-empty input still counts as empty.
    val text = remember(value.annotatedString, visualTransformation) {
        visualTransformation.filter(value.annotatedString).text
    }

    val isFocused by interactionSource.collectIsFocusedAsState()

    // Focus wins over content: a focused field is Focused even when empty, which keeps the
    // Standard label in its raised position while typing starts.
    val inputPhase = when {
        isFocused -> InputPhase.Focused
        text.isEmpty() -> InputPhase.UnfocusedEmpty
        else -> InputPhase.UnfocusedNotEmpty
    }

    val bottomPadding = bottomPadding(inputSize, inputPhase)
    val topPadding = topPadding(inputSize, inputPhase)

    // Horizontal padding goes on the caller's modifier and applies to both children; vertical
    // padding is set per child instead, because it changes with the phase.
    val basePadding = modifier
        .padding(
            horizontal = horizontalPadding(inputSize),
            vertical = 0.dp
        )

    // The placeholder is drawn first so the text field stacks over it; both share the same top
    // padding, so the Large placeholder lines up with the typed text.
    Box(basePadding, contentAlignment = Alignment.TopStart) {
        if (placeholderText != null) {
            when (inputSize) {
                InputSize.Standard -> StandardPlaceholder(
                    enabled,
                    inputPhase,
                    textStyle,
                    topPadding,
                    placeholderText
                )
                InputSize.Large -> LargePlaceholder(
                    enabled, textStyle, topPadding, placeholderText, text
                )
            }
        }

        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = bottomPadding,
                    top = topPadding
                ),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle.value(),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(ColorSpec.SystemGrayscale50.value()),
        )
    }
}

@Composable
private fun StandardPlaceholder(
    enabled: Boolean,
    phase: InputPhase,
    textStyle: TextStyleSpec,
    topPadding: Dp,
    placeholderText: TextSpec,
    modifier: Modifier = Modifier,
) {
    // Only the resting empty state draws the placeholder at the input's own style; every other
    // phase shrinks it to labelSmall as a floating label, with the font size driven by the
    // transition.
    val transitionTextStyle = if (phase == InputPhase.UnfocusedEmpty) {
        textStyle
    } else {
        TextStyleSpec.labelSmall
    }
    TextFieldTransitionScope.Transition(phase, textStyle, topPadding) { color, textSize, padding ->
        InputPlaceholderText(
            placeholderText,
            transitionTextStyle.copy(fontSize = textSize),
            color,
            enabled,
            modifier.padding(top = padding)
        )
    }
}

@Composable
private fun LargePlaceholder(
    enabled: Boolean,
    textStyle: TextStyleSpec,
    topPadding: Dp,
    placeholderText: TextSpec,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    InputPlaceholderText(
        placeholderText,
        textStyle,
        if (text.isEmpty()) {
            ColorSpec.SystemGrayscale50.value()
        } else {
            Color.Transparent
        },
        enabled,
        modifier = modifier.padding(top = topPadding)
    )
}

@Composable
private fun InputPlaceholderText(
    text: TextSpec,
    textStyle: TextStyleSpec,
    color: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        style = textStyle,
        color = if (enabled) color else ColorSpec.SystemGrayscale30.value(),
    )
}

/**
 * Standard pushes the text down from 14dp to 22dp once it is focused or filled, making room for
 * the floating label above it.
 */
private fun topPadding(inputSize: InputSize, inputPhase: InputPhase) =
    when (inputSize) {
        InputSize.Standard -> {
            if (inputPhase == InputPhase.UnfocusedEmpty) {
                14.dp
            } else {
                22.dp
            }
        }
        InputSize.Large -> 15.dp
    }

/**
 * The Standard field's total vertical padding is 30dp in both states (14 + 16, then 22 + 8), so
 * its height stays the same when the label floats. Large uses 15 + 17 = 32dp.
 */
private fun bottomPadding(inputSize: InputSize, inputPhase: InputPhase) =
    when (inputSize) {
        InputSize.Standard -> {
            if (inputPhase == InputPhase.UnfocusedEmpty) {
                16.dp
            } else {
                FocusedVerticalPadding
            }
        }
        InputSize.Large -> 17.dp
    }

private fun horizontalPadding(inputSize: InputSize) =
    when (inputSize) {
        InputSize.Standard -> 12.dp
        InputSize.Large -> 16.dp
    }

internal val FocusedVerticalPadding = 8.dp

@Preview
@Composable
internal fun PreviewBaseInputTextField() {
    Surface {
        Column {

        }
    }
}

@Preview
@Composable
internal fun PreviewLargeBaseInputTextField() {
    Surface {
        Column {

        }
    }
}
