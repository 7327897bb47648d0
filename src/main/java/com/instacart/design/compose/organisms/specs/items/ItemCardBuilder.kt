package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.IdsExperimental
import com.instacart.design.compose.atoms.ColumnContentSlotBuilder
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.ContentSlotBuilder
import com.instacart.design.compose.atoms.EmptyColumnContentSlot
import com.instacart.design.compose.atoms.EmptyContentSlot

/**
 * Collects the optional parts of an item card and turns them into an ItemCardSpec; the image is
 * the only required part.
 */
@IdsExperimental
@ItemContentDsl
class ItemCardBuilder(val image: ContentSlot) {
  private var onClick: (() -> Unit)? = null
  private var bottomSlotBuilder: (ColumnContentSlotBuilder.() -> Unit)? = null
  /**
   * Slot lambdas are stored and run only in build, so calling a slot function twice keeps just the
   * last lambda.
   */
  private var imageOverlayBuilder: (ContentSlotBuilder.() -> Unit)? = null

  @ItemContentDsl
  fun imageOverlaySlot(builder: ContentSlotBuilder.() -> Unit) {
    this.imageOverlayBuilder = builder
  }

  @ItemContentDsl
  fun bottomSlot(builder: ColumnContentSlotBuilder.() -> Unit) {
    this.bottomSlotBuilder = builder
  }

  @ItemContentDsl
  fun onClick(fn: () -> Unit): ItemCardBuilder = this.apply {
    onClick = fn
  }

  /**
   * Slots that were never set fall back to the empty slot objects instead of null.
   */
  internal fun build(id: String): ItemCardSpec {
    return ItemCardSpec(
      id = id,
      imageSlot = image,
      onClick = onClick,
      bottomSlot = bottomSlotBuilder
        ?.let { builder -> ColumnContentSlotBuilder().apply(builder).build() }
        ?: EmptyColumnContentSlot,
      imageOverlaySlot = imageOverlayBuilder
        ?.let { builder -> ContentSlotBuilder().apply(builder).build() }
        ?: EmptyContentSlot
    )
  }
}
