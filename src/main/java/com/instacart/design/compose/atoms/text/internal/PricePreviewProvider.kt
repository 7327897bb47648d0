package com.instacart.design.compose.atoms.text.internal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.atoms.text.PriceSpec

/**
 * Supplies the four PriceSpecVariations samples to Compose previews, in this order.
 */
internal class PricePreviewProvider : PreviewParameterProvider<PriceSpec> {
    override val values: Sequence<PriceSpec>
        get() {
            return sequenceOf(
                PriceSpecVariations.loading,
                PriceSpecVariations.regular,
                PriceSpecVariations.saleDiscount,
                PriceSpecVariations.saleExpress
            )
        }
}
