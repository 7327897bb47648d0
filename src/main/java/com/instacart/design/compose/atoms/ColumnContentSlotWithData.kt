package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * As a data class, two slots are equal only when both data and content lambda are equal.
 */
data class ColumnContentSlotWithData<T>(
  val data: T,
  val content: @Composable ColumnScope.(T) -> Unit
) : ColumnContentSlot {
  @Composable
  override fun ColumnScope.Content() {
    content.invoke(this, data)
  }
}
