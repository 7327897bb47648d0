package com.instacart.design.compose.molecules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.Keyline as defaultKeyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.VoteSpec
import com.instacart.design.icon.R

private val RippleShape = RoundedCornerShape(12.dp)

@Composable
fun Vote(
  spec: VoteSpec,
  modifier: Modifier = Modifier,
  keyline: Dp = defaultKeyline,
) {

  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    modifier = modifier
  ) {
    // Side spacers only when the given keyline is specified and the theme keyline is visible
    if (!keyline.value.isNaN() && defaultKeyline > Dp.Hairline) {
      Spacer(Modifier.width(keyline))
    }

    Thumb(
      spec = spec.labelYes,
      isUp = true,
      selected = spec.selection == VoteSpec.Selection.Yes,
      onClick = remember(spec.onClick, spec.selection, VoteSpec.Selection.Yes) {
        buildOnClick(spec, VoteSpec.Selection.Yes)
      }
    )
    Spacer(Modifier.width(12.dp))
    Thumb(
      spec = spec.labelNo,
      isUp = false,
      selected = spec.selection == VoteSpec.Selection.No,
      onClick = remember(spec.onClick, spec.selection, VoteSpec.Selection.No) {
        buildOnClick(spec, VoteSpec.Selection.No)
      }
    )

    // Same test as the leading spacer so the two thumbs stay centred between equal side margins.
    if (!keyline.value.isNaN() && defaultKeyline > Dp.Hairline) {
      Spacer(Modifier.width(keyline))
    }
  }
}

/**
 * Returns a fresh click handler that toggles this side: tapping the already selected side reports
 * None, tapping the other side reports that side. It reads spec.selection when built, so callers
 * must rebuild it whenever the selection changes.
 */
private fun buildOnClick(spec: VoteSpec, side: VoteSpec.Selection): () -> Unit = {
  val newSelection = if (spec.selection == side) {
    VoteSpec.Selection.None
  } else {
    side
  }
  spec.onClick?.invoke(newSelection)
}

@Composable
private fun RowScope.Thumb(
  spec: TextSpec,
  isUp: Boolean,
  selected: Boolean,
  onClick: (() -> Unit)
) {

  val themeColors = DesignTheme.colors
  // Icon and label share this colour, so a selected side is marked in brand colour on both.
  val color = if (selected) {
    themeColors.brandPrimaryRegular
  } else {
    themeColors.systemGrayscale50
  }
  val thumbDrawable = if (isUp) {
    R.drawable.ds_performance_like
  } else {
    R.drawable.ds_performance_dislike
  }

  val ripple = rememberRipple()
  // Remembered so press interactions survive recomposition and the ripple is not restarted.
  val interactionSource = remember { MutableInteractionSource() }

  // Each thumb takes half the row width after the spacers, and clipping before selectable keeps
  // the ripple inside the 12dp rounded corners.
  val thumbModifier = Modifier
    .weight(0.5f)
    .sizeIn(minHeight = 40.dp)
    .clip(RippleShape)
    .selectable(
      selected = selected,
      interactionSource = interactionSource,
      indication = ripple,
      role = Role.Button,
      onClick = onClick
    )

  Box(modifier = thumbModifier) {
    Row(
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top,
      modifier = Modifier
        .align(Alignment.Center)
        .padding(4.dp)
    ) {
      // Decorative: the label text beside it carries the meaning for accessibility.
      Image(
        painter = painterResource(thumbDrawable),
        colorFilter = ColorFilter.tint(color),
        contentDescription = null,
      )
      Spacer(modifier = Modifier.width(8.dp))
      Text(
        text = spec,
        modifier = Modifier.align(Alignment.CenterVertically),
        style = TextStyleSpec.bodyMedium1,
        color = color
      )
    }
  }
}

@Preview
@Composable
private fun Preview() {
  Vote(
    VoteSpec(
      labelYes = TextSpec.fromString("yes"),
      labelNo = TextSpec.fromString("no"),
      onClick = { },
      selection = VoteSpec.Selection.Yes
    )
  )
}
