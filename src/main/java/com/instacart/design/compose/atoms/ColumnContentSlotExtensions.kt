package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Wraps any value with a composable that receives it, making a slot whose equality follows the
 * data and lambda.
 */
fun <T> T.asColumnSlot(
  composition: @Composable ColumnScope.(T) -> Unit
): ColumnContentSlotWithData<T> {
  return ColumnContentSlotWithData(this, composition)
}
