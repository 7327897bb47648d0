package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.IdsExperimental
import com.instacart.design.compose.atoms.ColumnContentSlot
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.EmptyContentSlot
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.TextSpec

public data class ItemRowSpec(
    val id: String,
    val imageSlot: ContentSlot,
    val middleSlot: ColumnContentSlot,
    val trailingSlot: Trailing? = Trailing(),
    val onClick: (() -> Unit)? = null,
) {
    public data class Trailing(
        val alignment: Alignment = Alignment.Top,
        val content: ContentSlot = EmptyContentSlot,
    ) {
        public enum class Alignment { Top, Middle, Bottom }
    }

    public companion object {
        /**
         * Built once when the companion initializes and shared by every use, with the placeholder
         * image and fixed id "loading".
         */
        public val Loading: ItemRowSpec = ItemRowSpec(
            image = ItemPlaceholderSpec(),
            id = "loading",
        ) {
            middleSlot {
                content { ItemContentSpec.Loading }
            }
        }

        /**
         * Runs the optional block against a new builder, then builds with the given id; without a
         * block the row has only the image, an empty middle slot and no trailing slot.
         */
        public operator fun invoke(
            id: String,
            image: ContentSlot,
            build: (ItemRowBuilder.() -> Unit)? = null,
        ): ItemRowSpec {
            return ItemRowBuilder(image).also {
                if (build != null) {
                    build(it)
                }
            }.build(id)
        }

        @IdsExperimental
        public operator fun invoke(
            id: String = "",
            image: ContentSlot,
            title: TextSpec,
            price: PriceSpec,
            build: (ItemRowContentBuilder.() -> Unit)? = null,
        ): ItemRowSpec {
            // Title and price seed the content builder before the block runs, so the block can
            // only adjust them through the delegated builder methods.
            return ItemContentSpec.Builder(
                price = price,
                title = title,
            )
                .let {
                    ItemRowContentBuilder(
                        image = image,
                        contentBuilder = it,
                    )
                }
                .also {
                    if (build != null) {
                        build(it)
                    }
                }
                .build(id)
        }
    }
}
