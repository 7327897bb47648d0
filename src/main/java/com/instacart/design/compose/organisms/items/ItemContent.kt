package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ColumnContentSlot
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.placeholders.loadingText
import com.instacart.design.compose.atoms.text.Price
import com.instacart.design.compose.atoms.text.PlaceholderText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.organisms.specs.items.ItemContentSpec

private val SpacerSize = 1.dp

@Composable
fun ColumnScope.ItemContent(spec: ItemContentSpec) {
  // Slots are drawn in this ColumnScope, so their children stack in the same column in call order.
  spec.topContentSlot?.also { contentSlot ->
    with(contentSlot) { Content() }
  }
  spec.price?.also { price ->
    Price(
      price = price,
      style = spec.textDescriptions.price.styleSpec,
    )
    // This 1 dp gap follows the price only when a price is present; it separates the price from
    // whatever comes next.
    Spacer(
      modifier = Modifier
        .size(SpacerSize)
    )
  }
  spec.priceDescriptorSlot?.also { slot ->
    with(slot) { Content() }
  }
  val title = spec.textDescriptions.title
  // The title is always drawn; a PlaceholderText title switches on the loading placeholder styling
  // instead of real text.
  Text(
    text = spec.title,
    maxLines = title.maxLines,
    style = title.styleSpec,
    color = valueOrUnspecified(title.colorSpec),
    overflow = title.overflow,
    modifier = Modifier.loadingText(
      visible = spec.title is PlaceholderText
    )
  )

  // The 1 dp spacer sits inside the null check, so a missing size leaves no stray gap under the
  // title.
  spec.size?.also { size ->
    Spacer(
      modifier = Modifier
        .size(SpacerSize)
    )
    val sizeDescription = spec.textDescriptions.size
    Text(
      text = size,
      maxLines = sizeDescription.maxLines,
      style = sizeDescription.styleSpec,
      color = valueOrUnspecified(sizeDescription.colorSpec),
      overflow = sizeDescription.overflow,
      modifier = Modifier.loadingText(
        visible = size is PlaceholderText
      )
    )
  }
  // Attributes are shown as a single comma-separated line, and only when there are any
  spec.attributes
    .takeUnless { it.isNullOrEmpty() }
    ?.also { attributes ->
      Text(
        text = attributes.joinToString().toTextSpec(),
        style = spec.textDescriptions.attributes.styleSpec,
        color = valueOrUnspecified(spec.textDescriptions.attributes.colorSpec),
        overflow = spec.textDescriptions.attributes.overflow,
        maxLines = spec.textDescriptions.attributes.maxLines,
      )
    }
  // The 8 dp gap is added only when a bottom slot exists, so a card without one ends flush after
  // the last text line.
  spec.bottomContentSlot?.also { contentSlot ->
    Spacer(
      modifier = Modifier
        .size(8.dp)
    )
    with(contentSlot) { Content() }
  }
}
