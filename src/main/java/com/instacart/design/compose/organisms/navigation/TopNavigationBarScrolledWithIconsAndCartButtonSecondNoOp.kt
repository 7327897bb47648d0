package com.instacart.design.compose.organisms.navigation

/**
 * Scrolled bar, second icon beside cart: singleton handler that does nothing.
 */
private object TopNavigationBarScrolledWithIconsAndCartButtonSecondNoOp : () -> Unit {
  override fun invoke() = Unit
}
