package com.instacart.design.compose.organisms.stores.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.placeholders.loadingText
import com.instacart.design.compose.atoms.text.PlaceholderText
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.organisms.specs.stores.StoreTrailingSpec

@Composable
internal fun RowScope.StoreTrailing(
  spec: StoreTrailingSpec,
) {
  // The label is drawn before the icon and is skipped entirely when null; a PlaceholderText label
  // is drawn in its loading state.
  spec.label?.let { label ->
    Text(
      text = label,
      style = spec.labelTextDescriptor.styleSpec,
      color = valueOrUnspecified(spec.labelTextDescriptor.colorSpec),
      modifier = Modifier
        .loadingText(label is PlaceholderText)
        .align(Alignment.CenterVertically),
      overflow = spec.labelTextDescriptor.overflow,
      maxLines = spec.labelTextDescriptor.maxLines
    )
  }

  // The icon is skipped when null, so a spec with neither label nor icon emits nothing.
  spec.icon?.let { icon ->
    ContentBox(
      contentSlot = icon,
      modifier = Modifier.align(Alignment.CenterVertically)
    )
  }
}
