package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Content is an extension on ColumnScope, so implementations can use column-only modifiers such as
 * weight and align.
 */
interface ColumnContentSlot {
  @Composable
  fun ColumnScope.Content()
}
