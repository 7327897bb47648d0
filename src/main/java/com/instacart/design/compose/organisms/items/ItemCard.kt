package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.EmptyColumnContentSlot
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.items.ItemCardSpec

@Composable
public fun ItemCard(
  spec: ItemCardSpec,
  modifier: Modifier = Modifier,
  source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  val indication = rememberRipple()
  val onClick = spec.onClick
  // Without onClick the card gets no clickable modifier, so it has no ripple, no click semantics
  // and is not focusable; the source and ripple are still created but go unused.
  val modifierWithClick = if (onClick != null) {
    modifier.clickable(
      interactionSource = source,
      indication = indication,
      onClick = onClick
    )
  } else {
    modifier
  }

  Column(
    modifier = modifierWithClick,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The square box takes the card's full width, so a 135dp-wide card gets a 135dp-tall image
    // area.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1f),
      contentAlignment = Alignment.TopStart,
    ) {
      ContentBox(
        contentSlot = spec.imageSlot,
        modifier = Modifier.matchParentSize(),
      )
      // The overlay is drawn after the image, so it sits on top of it at the same size.
      ContentBox(
        contentSlot = spec.imageOverlaySlot,
        modifier = Modifier.matchParentSize(),
      )
    }

    // An empty bottom slot is compared by identity with EmptyColumnContentSlot, so the 8dp gap
    // only appears when real content follows and a card with no bottom content ends flush at the
    // image.
    if (spec.bottomSlot != EmptyColumnContentSlot) {
      Spacer(Modifier.size(8.dp))
      with(spec.bottomSlot) { Content() }
    }
  }
}

@Preview
@Composable
private fun Preview(@PreviewParameter(ItemCardPreviewProvider::class) spec: ItemCardSpec) {
  DesignTheme {
    ItemCard(
      spec = spec,
      modifier = Modifier.width(135.dp)
    )
  }
}
