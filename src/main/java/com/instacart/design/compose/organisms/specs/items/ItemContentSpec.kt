package com.instacart.design.compose.organisms.specs.items

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.IdsExperimental
import com.instacart.design.compose.atoms.ColumnContentSlot
import com.instacart.design.compose.atoms.ColumnContentSlotBuilder
import com.instacart.design.compose.atoms.text.PlaceholderText
import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.organisms.items.ItemContent

data class ItemContentSpec(
    val id: String,
    val title: RichTextSpec,
    val price: PriceSpec?,
    val size: RichTextSpec?,
    val attributes: List<String> = listOf(),
    val textDescriptions: ItemContentTextDescriptions,
    val topContentSlot: ColumnContentSlot? = null,
    val priceDescriptorSlot: ColumnContentSlot? = null,
    val bottomContentSlot: ColumnContentSlot? = null
) : ColumnContentSlot {

    /**
     * Collects optional fields through the ItemContentBuilder receiver before a single build;
     * size, attributes and textDescriptions default to null, empty and Standard.
     */
    @IdsExperimental
    class Builder(
        val price: PriceSpec?,
        val title: RichTextSpec,
    ) : ItemContentBuilder {

        private var topContentBuilder: ((ColumnContentSlotBuilder) -> Unit)? = null
        /**
         * Calling a slot setter again replaces the earlier lambda; only the last one runs, and
         * only when build is called.
         */
        override fun topSlot(builder: (ColumnContentSlotBuilder) -> Unit) {
            this.topContentBuilder = builder
        }

        private var bottomContentBuilder: ((ColumnContentSlotBuilder) -> Unit)? = null
        override fun bottomSlot(builder: (ColumnContentSlotBuilder) -> Unit) {
            this.bottomContentBuilder = builder
        }

        private var priceDescriptorBuilder: ((ColumnContentSlotBuilder) -> Unit)? = null
        override fun priceDescriptorSlot(builder: (ColumnContentSlotBuilder) -> Unit) {
            this.priceDescriptorBuilder = builder
        }

        override var size: RichTextSpec? = null
        override var textDescriptions = ItemContentTextDescriptions.Standard
        override var attributes: List<String> = emptyList()

        internal fun build(id: String): ItemContentSpec {
            // An empty id falls back to a key built from the string forms of title, price, size
            // and attributes, so two items with equal values get the same id; pass a non-empty id
            // when rows can repeat.
            val itemId = id.ifEmpty { "itemRow-$title $price $size ${attributes.joinToString()}" }

            // build Content slots
            val topSlot: ColumnContentSlot? = topContentBuilder?.let {
                // Each slot gets a fresh builder; a slot left unset stays null rather than
                // becoming an empty slot.
                val builder = ColumnContentSlotBuilder()
                topContentBuilder?.invoke(builder)
                builder.build()
            }

            val lowerSlot: ColumnContentSlot? = bottomContentBuilder?.let {
                val builder = ColumnContentSlotBuilder()
                bottomContentBuilder?.invoke(builder)
                builder.build()
            }

            val priceSlot: ColumnContentSlot? = priceDescriptorBuilder?.let {
                val builder = ColumnContentSlotBuilder()
                priceDescriptorBuilder?.invoke(builder)
                builder.build()
            }

            return ItemContentSpec(
                id = itemId,
                title = title,
                price = price,
                size = size,
                attributes = attributes,
                textDescriptions = textDescriptions,
                topContentSlot = topSlot,
                bottomContentSlot = lowerSlot,
                priceDescriptorSlot = priceSlot
            )
        }
    }

    companion object {
        @IdsExperimental
        operator fun invoke(
            id: String,
            title: RichTextSpec,
            price: PriceSpec? = null,
            build: (ItemContentBuilder.() -> Unit)? = null,
        ): ItemContentSpec {
            val builder = Builder(price, title)
            // The configuration lambda runs before build, so anything it sets is in the returned
            // spec; with no lambda the defaults are used.
            build?.let { builder.it() }
            return builder.build(id)
        }

        @IdsExperimental
        val Loading: ItemContentSpec = ItemContentSpec(
            id = "loading",
            title = PlaceholderText(12),
            price = PriceSpec.Loading
        ) {
            size = PlaceholderText(6)
        }
    }

    /**
     * Draws through ItemContent inside the caller's column scope.
     */
    @Composable
    override fun ColumnScope.Content() {
        ItemContent(this@ItemContentSpec)
    }
}
