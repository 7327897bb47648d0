package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.EmptyContentSlot
import com.instacart.design.compose.organisms.specs.items.ItemRowSpec.Trailing

@TrailingSlotDsl
public class TrailingSlotBuilder internal constructor() {
    @TrailingSlotDsl
    public var alignment: Trailing.Alignment = Trailing.Alignment.Top
    /**
     * Lazy so content is produced at build time; without a content call the slot is
     * EmptyContentSlot.
     */
    private var contentSlotFn: () -> ContentSlot = { EmptyContentSlot }

    @TrailingSlotDsl
    public fun content(content: () -> ContentSlot) {
        contentSlotFn = content
    }

    internal fun build(): Trailing {
        return Trailing(
            alignment = alignment,
            content = contentSlotFn()
        )
    }
}
