package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

/**
 * Every child of contentSlot is placed with contentAlignment unless it sets its own align
 * modifier.
 */
@Composable
fun ContentBox(
  contentSlot: ContentSlot,
  modifier: Modifier = Modifier,
  contentAlignment: Alignment = Alignment.Center,
  propagateMinConstraints: Boolean = false
) {
  Box(
    modifier = modifier,
    contentAlignment = contentAlignment,
    propagateMinConstraints = propagateMinConstraints
  ) {
    contentSlot.run {
      Content()
    }
  }
}
