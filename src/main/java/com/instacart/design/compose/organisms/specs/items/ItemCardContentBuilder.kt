package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.IdsExperimental
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.ContentSlotBuilder
import com.instacart.design.compose.atoms.EmptyContentSlot

/**
 * Delegates the item content calls to contentBuilder, so title, price and the other content slots
 * become the card's bottom slot.
 */
@IdsExperimental
@ItemContentDsl
class ItemCardContentBuilder internal constructor(
  val image: ContentSlot,
  private val contentBuilder: ItemContentSpec.Builder
) : ItemContentBuilder by contentBuilder {
  private var onClick: (() -> Unit)? = null
  private var imageOverlayBuilder: (ContentSlotBuilder.() -> Unit)? = null

  @ItemContentDsl
  fun imageOverlaySlot(builder: ContentSlotBuilder.() -> Unit) {
    this.imageOverlayBuilder = builder
  }

  @ItemContentDsl
  fun onClick(fn: () -> Unit): ItemCardContentBuilder = this.apply {
    onClick = fn
  }

  /**
   * The card takes its id from the built content, so card and content always share one id.
   */
  fun build(id: String): ItemCardSpec {
    val content = contentBuilder.build(id)
    return ItemCardSpec(
      id = content.id,
      imageSlot = image,
      bottomSlot = content,
      onClick = onClick,
      imageOverlaySlot = imageOverlayBuilder
        ?.let { builder -> ContentSlotBuilder().apply(builder).build() }
        ?: EmptyContentSlot
    )
  }
}
