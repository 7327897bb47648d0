package com.instacart.design.compose.organisms.navigation

/**
 * Singleton no-op for the first icon of the scrolled bar.
 */
private object TopNavigationBarScrolledWithIconsFirstNoOp : () -> Unit {
  override fun invoke(): Unit = Unit
}
