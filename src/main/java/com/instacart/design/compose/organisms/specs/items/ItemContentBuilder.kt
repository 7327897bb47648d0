package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.atoms.ColumnContentSlotBuilder
import com.instacart.design.compose.atoms.text.RichTextSpec

/**
 * Shared by ItemCardContentBuilder and, through delegation, ItemContentSpec.Builder, so both
 * expose the same content setters.
 */
@ItemContentDsl
interface ItemContentBuilder {
  @ItemContentDsl
  fun topSlot(builder: ColumnContentSlotBuilder.() -> Unit)

  @ItemContentDsl
  fun priceDescriptorSlot(builder: ColumnContentSlotBuilder.() -> Unit)

  @ItemContentDsl
  fun bottomSlot(builder: ColumnContentSlotBuilder.() -> Unit)

  /**
   * Null leaves the size out.
   */
  @ItemContentDsl
  var size: RichTextSpec?

  @ItemContentDsl
  var attributes: List<String>

  @ItemContentDsl
  var textDescriptions: ItemContentTextDescriptions
}
