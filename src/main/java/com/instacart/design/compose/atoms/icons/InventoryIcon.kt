package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Fills the bars that show the level; the bottom bar always uses the active color.
 */
val InventoryDefaultActiveColor = ColorSpec.SystemGrayscale70
/**
 * Fills the bars above the current level.
 */
val InventoryDefaultDisabledColor = ColorSpec.SystemGrayscale30

private val IconSize = 24.dp

/**
 * All padding and stroke values below are in units of a 48x48 grid and are scaled to the canvas by
 * toRatioValue.
 */
private const val Viewport = 48

private const val TopLinePadding = 9
private const val MiddleLinePadding = 14
private const val BottomLinePadding = 19
private const val StrokeWidth = 6
private const val HalfStroke = 3
private const val DistanceBetweenLines = 6
private const val VerticalPadding = 9

@Composable
fun InventoryIcon(
  level: InventoryIcons,
  modifier: Modifier = Modifier,
  activeColor: ColorSpec = InventoryDefaultActiveColor,
  disabledColor: ColorSpec = InventoryDefaultDisabledColor,
  contentDescription: TextSpec? = null,
) {
  val activeColorValue = activeColor.value()
  val disabledColorValue = disabledColor.value()
  val topLineColor = topLineColorFor(level, activeColorValue, disabledColorValue)
  val middleLineColor = middleLineColorFor(level, activeColorValue, disabledColorValue)
  val description = contentDescription?.stringValue()
  val sizedModifier = modifier.size(IconSize)
  // Semantics are added only when a description is given, so an icon without one adds no Image
  // role or label to the semantics tree.
  val finalModifier = if (description != null) {
    sizedModifier.semantics {
      this.contentDescription = description
      this.role = Role.Image
    }
  } else {
    sizedModifier
  }

  // Three horizontal lines, each shorter than the one above, scaled from a 48x48 viewport
  Canvas(modifier = finalModifier, onDraw = {
    val width = size.width
    val height = size.height

    val topStartOffset = TopLinePadding.toRatioValue(height)
    val topStartX = TopLinePadding.toRatioValue(width)
    val strokeWidth = StrokeWidth.toRatioValue(height)
    val startY = topStartOffset + (strokeWidth / 2)

    drawLine(
      color = topLineColor,
      start = Offset(x = topStartX, y = startY),
      end = Offset(x = width - topStartX, y = startY),
      strokeWidth = strokeWidth,
      cap = StrokeCap.Round,
    )

    val middleStartOffset = MiddleLinePadding.toRatioValue(width)
    val middleStartY = startY + (DistanceBetweenLines.toRatioValue(height) + strokeWidth)

    drawLine(
      color = middleLineColor,
      start = Offset(x = middleStartOffset, y = middleStartY),
      end = Offset(x = width - middleStartOffset, y = middleStartY),
      strokeWidth = strokeWidth,
      cap = StrokeCap.Round,
    )

    val bottomStartOffset = BottomLinePadding.toRatioValue(width)
    val bottomStartY = middleStartY + (DistanceBetweenLines.toRatioValue(height) + strokeWidth)

    drawLine(
      color = activeColorValue,
      start = Offset(x = bottomStartOffset, y = bottomStartY),
      end = Offset(x = width - bottomStartOffset, y = bottomStartY),
      strokeWidth = strokeWidth,
      cap = StrokeCap.Round,
    )
  })
}

/**
 * Only Better fills the top bar.
 */
private fun topLineColorFor(
  type: InventoryIcons,
  activeColorValue: Color,
  disabledColorValue: Color
) = when (type) {
  InventoryIcons.Better -> activeColorValue
  InventoryIcons.Low -> disabledColorValue
  InventoryIcons.Good -> disabledColorValue
}

/**
 * Good and Better fill the middle bar. Low leaves it disabled, so only the bottom bar shows as
 * active.
 */
private fun middleLineColorFor(
  type: InventoryIcons,
  activeColorValue: Color,
  disabledColorValue: Color
) = when (type) {
  InventoryIcons.Better -> activeColorValue
  InventoryIcons.Low -> disabledColorValue
  InventoryIcons.Good -> activeColorValue
}

/**
 * Scales a grid value to pixels. For example, 9 on a 96px side gives 9 * 96 / 48 = 18px.
 */
private fun Int.toRatioValue(dependentDimension: Float): Float {
  return (this.toFloat() * dependentDimension) / Viewport.toFloat()
}

@Composable
private fun InventoryPreview() {
  InventoryIcon(InventoryIcons.Low)
}

@Composable
private fun InventoryPreviewLarge() {
  InventoryIcon(InventoryIcons.Better, Modifier.size(96.dp))
}
