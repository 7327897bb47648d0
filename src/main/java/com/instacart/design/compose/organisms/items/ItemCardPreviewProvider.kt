package com.instacart.design.compose.organisms.items

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.instacart.design.compose.organisms.specs.items.ItemCardSpec

/**
 * Each value renders as its own preview, covering the loading, basic and slotted card variants.
 */
public class ItemCardPreviewProvider : PreviewParameterProvider<ItemCardSpec> {
  override val values: Sequence<ItemCardSpec>
    get() = sequenceOf(
      ItemCardSpec.Loading,
      ItemCardSpecVariations.basics,
      ItemCardSpecVariations.withSlots
    )
}
