package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.placeholders.IconPlaceholder

object PlaceholderIcon : IconSlot {
  @Composable
  override fun BoxScope.Content(contentColor: Color) {
    // The slot's contentColor is passed straight to the placeholder.
    IconPlaceholder(
      color = contentColor,
      modifier = Modifier.matchParentSize()
    )
  }
}
