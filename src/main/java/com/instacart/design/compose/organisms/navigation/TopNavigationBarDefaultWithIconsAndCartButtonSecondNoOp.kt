package com.instacart.design.compose.organisms.navigation

/**
 * Singleton no-op for the second icon beside the cart button.
 */
private object TopNavigationBarDefaultWithIconsAndCartButtonSecondNoOp : () -> Unit {
  override fun invoke() = Unit
}
