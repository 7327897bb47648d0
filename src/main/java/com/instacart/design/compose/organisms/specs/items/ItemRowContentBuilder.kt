package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.IdsExperimental
import com.instacart.design.compose.atoms.ContentSlot

/**
 * Title and price calls are delegated to contentBuilder, which also builds the middle slot.
 */
@IdsExperimental
public class ItemRowContentBuilder internal constructor(
    public val image: ContentSlot,
    private val contentBuilder: ItemContentSpec.Builder,
) : ItemContentBuilder by contentBuilder {
    private var trailingSlotBuilder: ((TrailingSlotBuilder) -> Unit)? = null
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
    public fun onClick(fn: () -> Unit) {
        this.onClick = fn
    }

    internal fun build(id: String): ItemRowSpec {
        // The row id is taken from the built content, so both always match.
        val content = contentBuilder.build(id = id)
        return ItemRowSpec(
            id = content.id,
            imageSlot = image,
            middleSlot = content,
            trailingSlot = trailingSlotBuilder?.let {
                TrailingSlotBuilder()
                    .apply(it)
                    .build()
            },
            onClick = onClick,
        )
    }
}
