package com.instacart.design.compose.organisms.specs.stores.internal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.stores.StoreRowSpec

/**
 * Supplies every StoreRowSpec variation to a Compose preview annotated with this provider, one
 * preview per entry. Groups run from basic logo rows, through label, badge and additional
 * availability rows, to state variants such as disabled, caret and cart sharing.
 */
internal class StoreRowPreviewProvider : PreviewParameterProvider<StoreRowSpec> {
    /**
     * Each read yields a fresh sequence in this order. A variation left out of this list never
     * gets a preview.
     */
    override val values: Sequence<StoreRowSpec>
        get() = sequenceOf(
            StoreRowSpecVariations.logoStoreName,
            StoreRowSpecVariations.logoStoreNameServiceAvailability,
            StoreRowSpecVariations.logoStoreNameMultipleServiceAvailabilities,
            StoreRowSpecVariations.logoStoreNameMultipleServiceAvailabilitiesWrap,
            StoreRowSpecVariations.logoStoreNameServiceAvailabilityBadges,

            StoreRowSpecVariations.labelLogoStoreNameServiceAvailability,
            StoreRowSpecVariations.labelLogoStoreNameServiceAvailabilityBadges,
            StoreRowSpecVariations.logoStoreNameServiceAvailabilityNoIconAndNoTextStyle,
            StoreRowSpecVariations.logoStoreNameServiceAvailabilityNoIconAndNoTextStyleBadges,
            StoreRowSpecVariations.labelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyleBadges,
            StoreRowSpecVariations.logoStoreNameServiceAvailabilityAdditionalServiceAvailabilityBadges,
            StoreRowSpecVariations.logoStoreNameMultipleServiceAvailabilitiesMultipleAdditionalServiceAvailabilitiesBadges,
            StoreRowSpecVariations.logoStoreNameServiceAvailabilityCategoryAttributesBadges,

            StoreRowSpecVariations.disabled,
            StoreRowSpecVariations.noCaret,
            StoreRowSpecVariations.visionCaret,
            StoreRowSpecVariations.personalCart,
            StoreRowSpecVariations.personalCartSharedWith,
            StoreRowSpecVariations.householdCart,
            StoreRowSpecVariations.householdCartSharedWith,
        )
}
