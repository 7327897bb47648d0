package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.toTextSpec

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsMarkerKt {
  /**
   * Receiver is BoxScope because this content is passed into MarkerBox's box content slot.
   */
  internal val lambda_1: @Composable BoxScope.() -> Unit = {
    Text("Sample text".toTextSpec())
  }

  /**
   * The content slot reads lambda_1 through the object. That gives the same instance on every
   * recomposition, so the content parameter stays stable.
   */
  internal val lambda_2: @Composable () -> Unit = {
    MarkerBox(DesignTheme.colors.systemGrayscale30, Modifier.padding(4.dp),
        ComposableSingletonsMarkerKt.lambda_1)
  }
}
