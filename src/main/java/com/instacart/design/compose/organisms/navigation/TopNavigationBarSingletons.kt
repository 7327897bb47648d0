package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Shared custom content slots used by the top navigation bar.
object TopNavigationBarSingletons {
  /**
   * Built once as object properties, so every read returns the same lambda instance and these
   * slots add no per-call allocation.
   */
  internal val lambda_1: @Composable (BoxScope.() -> Unit) = {
    HomeCustomContent()
  }
  internal val lambda_2: @Composable (BoxScope.() -> Unit) = {
    MapsCustomContent()
  }
  /**
   * Same body as lambda_1, but held as its own instance.
   */
  internal val lambda_3: @Composable (BoxScope.() -> Unit) = {
    HomeCustomContent()
  }
  internal val lambda_4: @Composable (BoxScope.() -> Unit) = {
    MapsCustomContent()
  }
}
