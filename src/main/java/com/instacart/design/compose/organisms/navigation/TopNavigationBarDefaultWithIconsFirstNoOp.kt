package com.instacart.design.compose.organisms.navigation

/**
 * Singleton no-op for the first icon; invoking it does nothing at all.
 */
private object TopNavigationBarDefaultWithIconsFirstNoOp : () -> kotlin.Unit {
  override fun invoke() = Unit
}
