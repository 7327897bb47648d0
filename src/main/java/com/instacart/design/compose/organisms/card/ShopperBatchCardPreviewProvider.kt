package com.instacart.design.compose.organisms.card

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.card.CardSpec

/**
 * Supplies the four shopper batch card variations to Compose previews; each entry renders as a
 * separate preview.
 */
class ShopperBatchCardPreviewProvider : PreviewParameterProvider<CardSpec.Shopper.Batch> {
  override val values: Sequence<CardSpec.Shopper.Batch>
    get() =
      sequenceOf(
        CardSpecVariations.ShopperCards.batchCardDefault,
        CardSpecVariations.ShopperCards.batchCardBoost,
        CardSpecVariations.ShopperCards.batchCardItemsOnly,
        CardSpecVariations.ShopperCards.batchCardWithPromotion
      )
}
