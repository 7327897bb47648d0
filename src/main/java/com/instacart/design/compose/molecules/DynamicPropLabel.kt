package com.instacart.design.compose.molecules

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.specs.DynamicPropLabelSpec

/**
 * Renders the label through the spec's own Text extension, so the spec decides the content; this
 * function only supplies the modifier, color and style.
 */
@Composable
fun DynamicPropLabel(
  spec: DynamicPropLabelSpec,
  modifier: Modifier = Modifier,
) {
  Text(
    text = spec,
    modifier = modifier,
    color = spec.textColor.value(),
    style = spec.textStyle,
  )
}

@Preview
@Composable
private fun Preview(
  @PreviewParameter(PreviewProvider::class) spec: DynamicPropLabelSpec,
) {
  DynamicPropLabel(spec)
}
