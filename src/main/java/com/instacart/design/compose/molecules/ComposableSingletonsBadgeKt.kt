package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.molecules.specs.BadgeSpec

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsBadgeKt {
  /**
   * Holds a single lambda instance so that recomposition reuses it instead of allocating a new
   * one. It previews a counter badge showing 33.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Badge(BadgeSpec(33, BadgeSpec.Type.Counter), Modifier.padding(4.dp))
  }

  /**
   * Same shape as lambda_1, but with the Notifier type and a count of 3.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Badge(BadgeSpec(3, BadgeSpec.Type.Notifier), Modifier.padding(4.dp))
  }
}
