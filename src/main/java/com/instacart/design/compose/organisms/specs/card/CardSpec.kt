package com.instacart.design.compose.organisms.specs.card

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec

sealed interface CardSpec {
    /**
     * title and firstAction are required; the description, label, decoration and second action may
     * each be left null.
     */
    data class Standard(
        val title: TextSpec,
        val description: TextSpec? = null,
        val label: TextSpec? = null,
        val decoration: DecorationSpec? = null,
        val firstAction: ActionSpec,
        val secondAction: ActionSpec? = null
    ) : CardSpec {

        /**
         * String overload so callers can pass plain text; each string is wrapped with toTextSpec,
         * and null optional strings stay null rather than becoming empty text.
         */
        constructor(
            title: String,
            description: String? = null,
            label: String? = null,
            decoration: DecorationSpec? = null,
            firstAction: ActionSpec,
            secondAction: ActionSpec? = null
        ) : this(title.toTextSpec(), description?.toTextSpec(), label?.toTextSpec(), decoration, firstAction, secondAction)
    }

    /**
     * Sealed, so a when over CardSpec must handle every Shopper variant as well as Standard.
     */
    sealed interface Shopper : CardSpec {
        data class Batch(
            val priceTotal: TextSpec,
            val boostIcon: IconSlot? = null,
            val storeLogo: ContentSlot,
            val orderType: TextSpec,
            val miles: TextSpec? = null,
            val items: TextSpec,
            val storeAddress: TextSpec,
            val promotion: PromotionSpec? = null,
            val onClick: () -> Unit,
        ) : Shopper {

            /**
             * Converts the String fields with toTextSpec and passes icons, logo, promotion and
             * onClick through unchanged; miles stays null when omitted.
             */
            constructor(
                priceTotal: String,
                boostIcon: IconSlot? = null,
                storeLogo: ContentSlot,
                orderType: String,
                miles: String? = null,
                items: String,
                storeAddress: String,
                promotion: PromotionSpec? = null,
                onClick: () -> Unit,
            ) : this(
                priceTotal.toTextSpec(),
                boostIcon,
                storeLogo,
                orderType.toTextSpec(),
                miles?.toTextSpec(),
                items.toTextSpec(),
                storeAddress.toTextSpec(),
                promotion,
                onClick,
            )
        }
    }
}
