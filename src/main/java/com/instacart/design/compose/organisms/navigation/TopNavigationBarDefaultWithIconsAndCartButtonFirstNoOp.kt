package com.instacart.design.compose.organisms.navigation

/**
 * Singleton no-op for the first icon beside the cart button.
 */
private object TopNavigationBarDefaultWithIconsAndCartButtonFirstNoOp : () -> kotlin.Unit {
  override fun invoke(): Unit = Unit
}
