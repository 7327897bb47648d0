package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.IdsExperimental
import com.instacart.design.compose.atoms.ColumnContentSlot
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.EmptyColumnContentSlot
import com.instacart.design.compose.atoms.EmptyContentSlot
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.RichTextSpec

/**
 * The optional slots default to empty slot objects and never hold null; only onClick may be null.
 */
data class ItemCardSpec(
  val id: String,
  val imageSlot: ContentSlot,
  val bottomSlot: ColumnContentSlot = EmptyColumnContentSlot,
  val imageOverlaySlot: ContentSlot = EmptyContentSlot,
  val onClick: (() -> Unit)? = null,
) {

  companion object {
    @IdsExperimental
    operator fun invoke(
      id: String,
      image: ContentSlot,
      build: (ItemCardBuilder.() -> Unit)? = null
    ): ItemCardSpec {
      return ItemCardBuilder(image)
        .apply {
          build?.invoke(this)
        }
        .build(id = id)
    }

    /**
     * Gives id an empty-string default, unlike the overload without title and price, so ids may
     * repeat when callers omit it.
     */
    @IdsExperimental
    operator fun invoke(
      id: String = "",
      image: ContentSlot,
      title: RichTextSpec,
      price: PriceSpec?,
      build: (ItemCardContentBuilder.() -> Unit)? = null
    ): ItemCardSpec {
      // Passing build as null keeps every optional slot at its default.
      return ItemCardContentBuilder(image, ItemContentSpec.Builder(price, title))
        .apply { build?.invoke(this) }
        .build(id = id)
    }

    // Placeholder card: default image placeholder with the loading item content below it
    @IdsExperimental
    val Loading = ItemCardSpec(
      id = "loading",
      image = ItemPlaceholderSpec()
    ) {
      // Runs when Loading is first read, not on each use, so every caller shares one loading
      // instance.
      bottomSlot {
        content { ItemContentSpec.Loading }
      }
    }
  }
}
