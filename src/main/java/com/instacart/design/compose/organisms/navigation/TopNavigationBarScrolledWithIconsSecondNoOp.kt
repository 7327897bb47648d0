package com.instacart.design.compose.organisms.navigation

/**
 * Singleton no-op for the second icon of the scrolled bar.
 */
private object TopNavigationBarScrolledWithIconsSecondNoOp : () -> Unit {
  override fun invoke() = Unit
}
