package com.instacart.design.compose.atoms.text

sealed interface PriceSpec {
    enum class Separator {
        Space, NewLine
    }

    /**
     * Content description defaults to the same spec as the visible price, so it is read aloud
     * unchanged unless overridden; passing null drops it.
     */
    data class Regular(
        val price: TextSpec,
        val contentDescription: TextSpec? = price,
    ) : PriceSpec

    data class Sale(
        val salePrice: TextSpec,
        val originalPrice: TextSpec,
        val contentDescription: TextSpec,
        val discountType: DiscountType = DiscountType.Sale,
    ) : PriceSpec {
        enum class DiscountType {
            Sale, Express
        }
    }

    data class LoadingWithDescription(
        val contentDescription: TextSpec?,
    ) : PriceSpec

    companion object {
        /**
         * Shared instance for a loading state that carries no content description.
         */
        val Loading = LoadingWithDescription(null)
    }
}
