package com.instacart.design.compose.organisms.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec

import java.math.BigDecimal

private val BackgroundColor = ColorSpec.SystemGrayscale10
private val StepperCornerRadius = 12.dp
private val StepperIconSize = 18.dp
private val StepperSize = 56.dp

@Composable
fun Stepper(
  spec: StepperSpec,
  modifier: Modifier = Modifier,
) {
  // A button is active only if the whole stepper is enabled and its own direction allows it, so
  // disabling the spec turns off both buttons whatever decrementEnabled says.
  val decrementEnabled = spec.enabled && spec.decrementEnabled
  val incrementEnabled = spec.enabled && spec.incrementEnabled

  Row(
    modifier = modifier
      .padding(horizontal = keyline, vertical = 12.dp)
      .background(
        shape = RoundedCornerShape(StepperCornerRadius),
        color = BackgroundColor.value()
      ),
    horizontalArrangement = Arrangement.spacedBy(keyline),
    verticalAlignment = Alignment.CenterVertically
  ) {
    StepperBox(
      onClick = { spec.onAction(StepperSpec.Action.Decrement) },
      shape = RoundedCornerShape(StepperCornerRadius, 0.dp, 0.dp, StepperCornerRadius),
      enabled = decrementEnabled,
      content = {
        IconBox(
          iconSlot = Icons.Subtract,
          modifier = Modifier.size(StepperIconSize),
          color = contentColor(decrementEnabled),
        )
      }
    )
    StepperLabel(
      quantity = spec.quantity,
      unit = spec.unit,
      modifier = Modifier.weight(1f),
      quantityLabel = spec.quantityLabel,
      enabled = spec.enabled,
    )
    StepperBox(
      onClick = { spec.onAction(StepperSpec.Action.Increment) },
      shape = RoundedCornerShape(0.dp, StepperCornerRadius, StepperCornerRadius, 0.dp),
      enabled = incrementEnabled,
      content = {
        IconBox(
          iconSlot = Icons.Add,
          modifier = Modifier.size(StepperIconSize),
          color = contentColor(incrementEnabled),
        )
      }
    )
  }
}

@Composable
private fun StepperBox(
  onClick: () -> Unit,
  enabled: Boolean,
  shape: Shape,
  modifier: Modifier = Modifier,
  content: @Composable BoxScope.() -> Unit,
) {
  Box(
    modifier = modifier
      .size(StepperSize)
      .background(BackgroundColor.value(), shape = shape)
      .clip(shape = shape)
      .clickable(enabled, role = Role.Button, onClick = onClick),
    contentAlignment = Alignment.Center,
    content = content
  )
}

@Composable
private fun StepperLabel(
  quantity: BigDecimal,
  unit: String?,
  enabled: Boolean,
  modifier: Modifier = Modifier,
  quantityLabel: TextSpec? = null,
) {
  // A supplied quantityLabel replaces the formatted quantity and unit entirely; quantity and unit
  // are then only used when the label is null.
  Text(
    text = quantityLabel ?: formatQuantity(quantity, unit).toTextSpec(),
    style = TextStyleSpec.bodyLarge1,
    textAlign = TextAlign.Center,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    color = contentColor(enabled).value(),
    modifier = modifier,
  )
}

private fun contentColor(
  enabled: Boolean,
): ColorSpec {
  // Icons and label share this pair, so enabled and disabled states stay visually consistent.
  return if (enabled) ColorSpec.SystemGrayscale70 else ColorSpec.SystemGrayscale30
}

@Preview
@Composable
private fun StepperPreview() {
  Stepper(StepperSpec(BigDecimal.valueOf(5)))
}

@Preview
@Composable
private fun StepperUnitsPreview() {
  Stepper(StepperSpec(50.002.toBigDecimal(), unit = "lbs"))
}

@Preview
@Composable
private fun StepperDisabledPreview() {
  Stepper(StepperSpec(BigDecimal.ZERO, enabled = false))
}
