package com.instacart.design.compose.organisms.stepper

import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.SmallStepperSpec
import com.instacart.design.compose.utils.into
import kotlin.ranges.coerceAtLeast

private val IconSize = 24.dp
private val IconPadding = 6.dp

@Composable
internal fun Counter(spec: SmallStepperSpec.Expanded) {
  // One animated vector serves both decrement states. With atEnd set to showTrashIcon it animates
  // between the minus and trash icons instead of swapping images.
  val illustrationVector = AnimatedImageVector.animatedVectorResource(R.drawable.cp_minus_trash)
  Layout(
    content = {
      // decrement
      val decrementLabel = if (spec.showTrashIcon) R.string.cp_remove else R.string.cp_decrement_qty
      Image(
        painter = rememberAnimatedVectorPainter(
          animatedImageVector = illustrationVector,
          atEnd = spec.showTrashIcon
        ),
        modifier = Modifier
          .iconClick(spec, SmallStepperSpec.Action.Decrement)
          .padding(IconPadding)
          .size(IconSize),
        contentDescription = stringResource(decrementLabel),
        colorFilter = ColorFilter.tint(color = spec.style.let {
          when (it) {
            is SmallStepperSpec.Style.IDS -> it.iconColor.value()
            SmallStepperSpec.Style.Legacy -> DesignTheme.colors.systemGrayscale70
          }
        })
      )

      //quantity
      val quantity = formatQuantity(spec.quantity, spec.unit)
      val quantityLabel = formatQuantityContentDescription(quantity, spec.warningLabel)
      Text(
        modifier = Modifier
          .defaultMinSize(minWidth = 92.dp)
          .padding(top = 4.dp, bottom = 6.dp)
          .semantics {
            // A polite live region makes accessibility services announce quantity changes without
            // interrupting current speech.
            contentDescription = quantityLabel
            liveRegion = LiveRegionMode.Polite
          },
        text = quantity.toTextSpec(),
        style = TextStyleSpec.bodyLarge1,
        textAlign = TextAlign.Center,
        color = spec.style.let {
          when (it) {
            is SmallStepperSpec.Style.IDS -> it.expandedTextColor.value()
            SmallStepperSpec.Style.Legacy -> DesignTheme.colors.systemGrayscale70
          }
        },
        maxLines = 1
      )

      // increment
      Icon(
        icon = Icons.Add,
        contentDescription = TextSpec.fromResource(R.string.cp_increment_qty),
        modifier = Modifier
          .iconClick(spec, SmallStepperSpec.Action.Increment)
          .padding(IconPadding)
          .size(IconSize),
        tint = spec.style.let {
          when (it) {
            is SmallStepperSpec.Style.IDS -> it.iconColor.value()
            SmallStepperSpec.Style.Legacy -> DesignTheme.colors.systemGrayscale70
          }
        }
      )
    },
    measurePolicy = { measurables, constraints ->
      layoutCounter(measurables, constraints)
    }
  )
}

private fun MeasureScope.layoutCounter(
  measurables: List<Measurable>,
  constraints: Constraints,
): MeasureResult {
  // Children are read by position, so the content lambda must keep emitting decrement, quantity
  // text, then increment, in that order; changing it swaps measurement and placement.
  val decrementMeasurable = measurables[0]
  val textMeasurable = measurables[1]
  val incrementMeasurable = measurables[2]

  // Desired width of Decrement and increment buttons
  val sideWidth = (IconSize + IconPadding * 2).roundToPx()

  // measure text
  val textPlaceable = textMeasurable.measure(
    Constraints(
      minWidth = if (constraints.hasFixedBoundedWidth)
        (constraints.minWidth - sideWidth * 2).coerceAtLeast(0) else 0,
      maxWidth = Constraints.Infinity,
      minHeight = sideWidth,
      maxHeight = sideWidth,
    )
  )

  // measure buttons
  val buttonConstraints = Constraints.fixed(width = sideWidth, height = sideWidth)
  // Both buttons get fixed square constraints of sideWidth on each side, so their modifiers cannot
  // grow or shrink them. With 24dp icons and 6dp padding that is 36dp.
  val decrementPlaceable = decrementMeasurable.measure(buttonConstraints)
  val incrementPlaceable = incrementMeasurable.measure(buttonConstraints)

  // With a fixed, bounded width the counter fills it exactly and the buttons sit at the edges.
  // Otherwise it wraps its three children with no gap.
  val layoutWidth = if (constraints.hasFixedBoundedWidth) {
    constraints.maxWidth
  } else {
    decrementPlaceable.width + textPlaceable.width + incrementPlaceable.width
  }

  // Height is always one button side. The text was measured with that exact height, so all three
  // children share one row.
  return layout(width = layoutWidth, height = sideWidth) {
    decrementPlaceable.place(0, 0)
    // The text starts right after the decrement button. Under a fixed width its minimum width is
    // maxWidth minus two buttons (e.g. 200px − 2×36px = 128px), so it spans the gap between the
    // buttons.
    textPlaceable.place(decrementPlaceable.width, 0)
    // The increment button is pinned to the right edge of the layout rather than placed after the
    // text. This keeps it flush right when the text measures narrower or wider than the gap.
    incrementPlaceable.place(
      layoutWidth - incrementPlaceable.width, 0
    )
  }
}

/**
 * A fixed width here means minWidth equals maxWidth. Infinite fixed widths are excluded so that
 * the infinite maxWidth is never used as the layout width.
 */
private val Constraints.hasFixedBoundedWidth: Boolean
  get() = hasFixedWidth && hasBoundedWidth

private fun Modifier.iconClick(
  spec: SmallStepperSpec.Expanded,
  side: SmallStepperSpec.Action,
) = composed {
  // The ripple is unbounded with a 20dp radius, so it can spread past the 36dp clickable box.
  clickable(
    indication = rememberRipple(bounded = false, radius = 20.dp),
    interactionSource = remember { MutableInteractionSource() },
    onClickLabel = null,
    role = Role.Button,
    onClick = side.into(spec.onQuantityPickerChange)
  )
}
