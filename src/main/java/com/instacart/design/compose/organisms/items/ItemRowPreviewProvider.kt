package com.instacart.design.compose.organisms.items

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.items.ItemRowSpec

class ItemRowPreviewProvider : PreviewParameterProvider<ItemRowSpec> {
    /**
     * A getter, so each access builds a new sequence; order here is the order previews are
     * rendered.
     */
    override val values: Sequence<ItemRowSpec>
        get() = sequenceOf(
            ItemRowSpecVariations.loading,
            ItemRowSpecVariations.loaded,
            ItemRowSpecVariations.loadedPriceLoading,
            ItemRowSpecVariations.loadedStepperExpanded,
            ItemRowSpecVariations.withSlots
        )
}
