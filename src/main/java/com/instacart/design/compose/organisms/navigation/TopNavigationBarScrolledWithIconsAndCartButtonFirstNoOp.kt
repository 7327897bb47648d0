package com.instacart.design.compose.organisms.navigation

/**
 * Scrolled bar, first icon beside cart: singleton handler that does nothing.
 */
private object TopNavigationBarScrolledWithIconsAndCartButtonFirstNoOp : () -> Unit {
  override fun invoke(): Unit = Unit
}
