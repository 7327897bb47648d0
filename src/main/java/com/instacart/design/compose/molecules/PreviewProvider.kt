package com.instacart.design.compose.molecules

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.instacart.design.compose.molecules.specs.DynamicPropLabelSpec

/**
 * Preview parameters for DynamicPropLabel, yielding the three variations in order: content slot,
 * icon, no icon.
 */
class PreviewProvider : PreviewParameterProvider<DynamicPropLabelSpec> {
  override val values: Sequence<DynamicPropLabelSpec>
    get() = sequenceOf(Variations.withContentSlot, Variations.withIcon, Variations.noIcon)
}
