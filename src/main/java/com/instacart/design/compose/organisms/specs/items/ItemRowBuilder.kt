package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.atoms.ColumnContentSlotBuilder
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.EmptyColumnContentSlot

public class ItemRowBuilder internal constructor(
    public val image: ContentSlot,
) {
    /**
     * Stores the lambda, not a built slot; each build() runs it on a fresh TrailingSlotBuilder, so
     * a later call replaces an earlier one.
     */
    private var trailingSlotBuilder: ((TrailingSlotBuilder) -> Unit)? = null
    private var middleSlotBuilder: ((ColumnContentSlotBuilder) -> Unit)? = null
    private var onClick: (() -> Unit)? = null

    @ItemContentDsl
    public fun trailingSlot(builder: TrailingSlotBuilder.() -> Unit) {
        this.trailingSlotBuilder = builder
    }

    @ItemContentDsl
    public fun clearTrailingSlot() {
        this.trailingSlotBuilder = null
    }

    @ItemContentDsl
    public fun middleSlot(builder: ColumnContentSlotBuilder.() -> Unit) {
        this.middleSlotBuilder = builder
    }

    @ItemContentDsl
    public fun onClick(fn: () -> Unit) {
        this.onClick = fn
    }

    internal fun build(id: String): ItemRowSpec {
        // A null trailing slot here means none was set, unlike the constructor default of an empty
        // Trailing().
        val trailingSlot = trailingSlotBuilder?.let {
            TrailingSlotBuilder()
                .apply(it)
                .build()
        }
        // Without a middleSlot call the row gets EmptyColumnContentSlot rather than null, since
        // middleSlot is non-nullable.
        val middleSlot = middleSlotBuilder?.let {
            ColumnContentSlotBuilder()
                .apply(it)
                .build()
        } ?: EmptyColumnContentSlot
        return ItemRowSpec(
            id = id,
            imageSlot = image,
            middleSlot = middleSlot,
            trailingSlot = trailingSlot,
            onClick = onClick,
        )
    }
}
