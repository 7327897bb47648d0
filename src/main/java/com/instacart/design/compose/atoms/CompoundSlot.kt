package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

data class CompoundSlot(
  val contents: List<ContentSlot>
) : ContentSlot {

  @Composable
  override fun BoxScope.Content() {
    // All children share one BoxScope, so later slots draw on top of earlier ones.
    contents.forEach { slot ->
      with(slot) {
        Content()
      }
    }
  }
}
