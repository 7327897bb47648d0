package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

data class CompoundColumnSlot(
  val columnContent: List<ColumnContentSlot>
) : ColumnContentSlot {

  @Composable
  override fun ColumnScope.Content() {
    // Children are emitted in list order into the same ColumnScope, so they stack vertically.
    for (slot in columnContent) {
      with(slot) {
        Content()
      }
    }
  }
}
