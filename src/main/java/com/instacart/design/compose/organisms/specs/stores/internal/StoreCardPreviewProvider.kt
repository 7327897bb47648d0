package com.instacart.design.compose.organisms.specs.stores.internal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.stores.StoreCardSpec

/**
 * Supplies every StoreCardSpec variation to a Compose preview annotated with this provider, so
 * each entry renders as its own preview. The list is grouped by layout: background image cards,
 * logo-only cards, cards with a label, then cards with a promotion label, with the loading state
 * first.
 */
internal class StoreCardPreviewProvider : PreviewParameterProvider<StoreCardSpec> {
    /**
     * The getter builds a new sequence on each read, and the preview tooling reads it in this
     * order. Adding a variation means adding it here, or it never appears in previews.
     */
    override val values: Sequence<StoreCardSpec>
        get() = sequenceOf(
            StoreCardSpecVariations.loading,
            StoreCardSpecVariations.backgroundLogoStoreName,
            StoreCardSpecVariations.backgroundLogoStoreNameServiceAvailabilityWithIconAndTextStyle,
            StoreCardSpecVariations.backgroundLogoStoreNameMultipleServiceAvailabilitiesWithIconAndTextStyle,
            StoreCardSpecVariations.backgroundLogoStoreNameServiceAvailabilityWithAttributes,
            StoreCardSpecVariations.backgroundLabelLogoStoreNameServiceAvailabilityWithAttributes,

            StoreCardSpecVariations.logoStoreName,
            StoreCardSpecVariations.logoStoreNameServiceAvailabilityWithIconAndTextStyle,
            StoreCardSpecVariations.logoStoreNameServiceAvailabilityAttributes,
            StoreCardSpecVariations.logoStoreNameServiceAvailabilityWithIconAndTextStyleExtra,
            StoreCardSpecVariations.logoStoreNameServiceAvailabilityNoIconAndNoTextStyle,
            StoreCardSpecVariations.logoStoreNameServiceAvailabilityNoIconAndNoTextStyleWithAttributes,

            StoreCardSpecVariations.labelLogoStoreNameServiceAvailability,
            StoreCardSpecVariations.labelLogoStoreNameServiceAvailabilityAttributes,
            StoreCardSpecVariations.labelLogoStoreNameServiceAvailabilityAttributesExtra,
            StoreCardSpecVariations.labelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyle,
            StoreCardSpecVariations.labelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyleWithAttributes,
            StoreCardSpecVariations.labelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyleExtra,

            StoreCardSpecVariations.promotionLabelLogoStoreNameServiceAvailability,
            StoreCardSpecVariations.promotionLabelLogoStoreNameServiceAvailabilityAttributes,
            StoreCardSpecVariations.promotionLabelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyle,
            StoreCardSpecVariations.promotionLabelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyleWithAttributes,
        )
}
