package com.instacart.design.compose.organisms.navigation

/**
 * Singleton no-op for the second icon; invoking it does nothing at all.
 */
private object TopNavigationBarDefaultWithIconsSecondNoOp : () -> kotlin.Unit {
  override fun invoke() = Unit
}
