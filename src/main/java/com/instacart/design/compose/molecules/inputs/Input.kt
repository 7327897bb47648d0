package com.instacart.design.compose.molecules.inputs

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec

/**
 * Renders a spec-driven text input. BaseInput owns the frame, enabled state and validity styling;
 * the text field fills the remaining row width via weight(1f).
 */
@Composable
fun Input(
    spec: InputSpec,
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    BaseInput(
        inputSize = spec.size,
        modifier = modifier,
        enabled = spec.enabled,
        validity = spec.validity,
        interactionSource = source
    ) { contentColor ->
        BaseInputTextField(
            value = spec.value,
            onValueChange = spec.onValueChange,
            // The size's text style, recoloured with the content colour supplied by BaseInput
            textStyle = spec.size.textStyle().copy(contentColor),
            inputSize = spec.size,
            modifier = Modifier.weight(1f),
            enabled = spec.enabled,
            readOnly = spec.readOnly,
            maxLines = spec.maxLines,
            singleLine = spec.singleLine,
            placeholderText = spec.placeholderText,
            keyboardOptions = spec.keyboardOptions,
            keyboardActions = spec.keyboardActions,
            interactionSource = source,
            visualTransformation = spec.visualTransformation
        )
    }
}

@Composable
fun InputSize.textStyle(): TextStyleSpec = when(this) {
    InputSize.Standard -> TextStyleSpec.bodyLarge2
    InputSize.Large -> TextStyleSpec.title1
}

@Composable
@Preview
private fun Preview() {
    PreviewSurface(spec = InputSpec(value = TextFieldValue(), onValueChange = {}))
}

@Composable
@Preview
private fun PreviewLarge() {
    // Large size with a placeholder shows how the larger title style renders hint text.
    PreviewSurface(
        spec = InputSpec(
            value = TextFieldValue(),
            onValueChange = {},
            size = InputSize.Large,
            placeholderText = TextSpec.fromString("0.00")
        )
    )
}

@Composable
private fun PreviewSurface(spec: InputSpec) {
    DesignTheme {
        Surface {
            Input(spec = spec)
        }
    }
}
