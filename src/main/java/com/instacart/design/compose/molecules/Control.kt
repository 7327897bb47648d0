package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.ControlSpec
import com.instacart.design.compose.molecules.specs.PillSpec

@Composable
public fun Control(
  spec: ControlSpec,
  modifier: Modifier = Modifier,
) {
  // The lambdas are keyed on spec, so a new spec yields new lambdas and the pills never call an
  // onClick from an earlier spec.
  val onStartClick = remember(spec) {
    {
      // Tapping the pill that is already selected does nothing, so onClick fires only when the
      // selection actually changes. When onClick is null, taps are ignored.
      if (spec.onClick != null && spec.selection != ControlSpec.Selection.Start) {
        spec.onClick.invoke(ControlSpec.Selection.Start)
      }
    }
  }
  val onEndClick = remember(spec) {
    {
      if (spec.onClick != null && spec.selection != ControlSpec.Selection.End) {
        spec.onClick.invoke(ControlSpec.Selection.End)
      }
    }
  }
  // Both pills share spec.enabled. With a null selection neither pill is marked selected.
  ControlImpl(
    pillStart = PillSpec(
      label = spec.labelStart,
      onClick = onStartClick,
      enabled = spec.enabled,
      selected = spec.selection == ControlSpec.Selection.Start,
      type = PillSpec.Type.Control
    ),
    pillEnd = PillSpec(
      label = spec.labelEnd,
      onClick = onEndClick,
      enabled = spec.enabled,
      selected = spec.selection == ControlSpec.Selection.End,
      type = PillSpec.Type.Control
    ),
    modifier = modifier
  )
}

@Composable
private fun ControlImpl(
  pillStart: PillSpec,
  pillEnd: PillSpec,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier.padding(
      horizontal = keyline,
      vertical = VerticalPadding,
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Equal 0.5 weights split the width left after the spacer, so both pills are the same width
    // whatever their labels.
    Pill(
      spec = pillStart,
      modifier = Modifier.weight(0.5f)
    )
    Spacer(modifier = Modifier.width(Spacing))

    Pill(
      spec = pillEnd,
      modifier = Modifier.weight(0.5f)
    )
  }
}

@Preview
@Composable
private fun Preview() {
  Control(
    spec = ControlSpec(
      labelStart = TextSpec.fromString("Label 1"),
      labelEnd = TextSpec.fromString("Label 2"),
      onClick = {},
      selection = ControlSpec.Selection.Start,
    )
  )
}

/**
 * Row padding is keyline horizontally and 12dp vertically.
 */
private val VerticalPadding = 12.dp
private val Spacing = 12.dp
