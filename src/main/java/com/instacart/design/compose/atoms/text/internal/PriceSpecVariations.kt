package com.instacart.design.compose.atoms.text.internal

import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.toTextSpec

/**
 * Fixed sample prices for previews. The two sale samples use the same amounts and differ only in
 * discountType, which saleDiscount leaves at its default.
 */
internal object PriceSpecVariations {
    val loading: PriceSpec = PriceSpec.Loading
    val regular: PriceSpec = PriceSpec.Regular("$4.23".toTextSpec())
    val saleDiscount: PriceSpec.Sale = PriceSpec.Sale(
        salePrice = "$3.23".toTextSpec(),
        originalPrice = "$4.23".toTextSpec(),
        contentDescription = "".toTextSpec(),
    )
    val saleExpress: PriceSpec.Sale = PriceSpec.Sale(
        salePrice = "$3.23".toTextSpec(),
        originalPrice = "$4.23".toTextSpec(),
        discountType = PriceSpec.Sale.DiscountType.Express,
        contentDescription = "".toTextSpec(),
    )
}
