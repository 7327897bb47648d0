package com.instacart.design.compose.molecules

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.PillSpec

@Composable
fun Pill(
  spec: PillSpec,
  modifier: Modifier = Modifier,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
  Pill(spec.label, spec.onClick, modifier, spec.enabled, spec.selected, spec.type, interactionSource)
}

/**
 * Renders a single-line label, cut with an ellipsis, inside a PillBox whose minimum height depends
 * on the type.
 */
@Composable
fun Pill(
    text: TextSpec,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean? = null,
    selected: Boolean = false,
    type: PillSpec.Type = PillSpec.Type.Regular,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  // When enabled is null, the pill is enabled exactly when an onClick is given, so a pill with no
  // handler renders in the disabled colour by default.
  val enable = enabled ?: (onClick != null)
  val totalHeightSp = when (type) {
    PillSpec.Type.Regular -> PillHeight
    PillSpec.Type.Control -> PillHeightLarge
  }
  // Heights are held in sp and converted to dp here so the pill's minimum height grows with the
  // user's font scale along with the text.
  val totalHeight = with(LocalDensity.current) { totalHeightSp.toDp() }

  PillBox(
      selected = selected,
      onClick = onClick,
      modifier = modifier,
      enabled = enable,
      minPillHeight = totalHeight,
      interactionSource = interactionSource
  ) { textColor ->
    Text(
        text,
        Modifier
            .padding(horizontal = InternalPaddingHorizontal, vertical = InternalPaddingVertical)
            .align(Alignment.Center),
        style = TextStyleSpec.bodyMedium1,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
  }
}

@Composable
fun PillBox(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    minPillHeight: Dp = Dp.Unspecified,
    shape: RoundedCornerShape = PillShape,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.(contentColor: Color) -> Unit
) {
  // Dp.Unspecified means no minimum height is applied and the caller's modifier is used as given.
  val baseModifier =
    if (minPillHeight != Dp.Unspecified) {
      modifier.defaultMinSize(minHeight = minPillHeight)
    } else {
      modifier
    }

  val indication = rememberRipple(color = DesignTheme.colors.systemGrayscale50)
  val containerColor = DesignTheme.colors.systemGrayscale10
  val contentColor = pillContentColor(enabled)
  // Clipping comes before background and selectable so both the fill and the ripple stay inside
  // the rounded shape.
  val baseStyle = baseModifier
      .graphicsLayer(shape = shape, clip = true)
      .background(color = containerColor)
      .selectable(
          selected = selected,
          indication = indication,
          interactionSource = interactionSource,
          enabled = enabled,
          onClick = onClick ?: {},
      )

  // The border is added only for selected pills, after clipping, so it is drawn on top of the
  // clipped background along the same shape.
  val finalStyle: Modifier =
    pillBorderStroke(selected = selected, enabled = enabled)
      ?.let { border ->
        baseStyle.border(border, shape)
      }
      ?: baseStyle

  Box(
      finalStyle,
      contentAlignment = Alignment.TopStart,
  ) {
    // Content gets the colour for the current enabled state so the text matches the border colour
    // of a selected pill.
    content(contentColor)
  }
}

val PillHeight = 28.sp
private val PillHeightLarge = 40.sp
/**
 * Fifty percent corners make the ends fully round for any height.
 */
private val PillShape = RoundedCornerShape(50)

@Composable
private fun pillContentColor(enabled: Boolean): Color =
  when {
    !enabled -> DesignTheme.colors.systemGrayscale30
    else -> DesignTheme.colors.systemGrayscale70
  }

private val InternalPaddingVertical = 3.dp
private val InternalPaddingHorizontal = 12.dp

@Composable
private fun pillBorderStroke(
  selected: Boolean,
  enabled: Boolean,
): BorderStroke? {
  if (selected) {
    val colors = DesignTheme.colors
    return BorderStroke(
        width = 2.dp,
        color = if (enabled) colors.systemGrayscale70 else colors.systemGrayscale30
    )
  }
  return null
}

@Preview
@Composable
private fun Preview() {
  Pill(
      text = TextSpec.fromString("Strawberry"),
      onClick = {},
      modifier = Modifier.padding(4.dp),
      selected = false
  )
}

@Preview
@Composable
private fun PreviewSelected() {
  Pill(
      text = TextSpec.fromString("Strawberry"),
      onClick = {},
      modifier = Modifier.padding(4.dp),
      selected = true
  )
}
