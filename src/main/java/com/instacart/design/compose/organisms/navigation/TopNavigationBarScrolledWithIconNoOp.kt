package com.instacart.design.compose.organisms.navigation

/**
 * Singleton no-op click handler for the scrolled single-icon bar.
 */
private object TopNavigationBarScrolledWithIconNoOp : () -> Unit {
  override fun invoke() = Unit
}
