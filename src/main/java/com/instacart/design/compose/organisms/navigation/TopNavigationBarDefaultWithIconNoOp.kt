package com.instacart.design.compose.organisms.navigation

/**
 * Singleton no-op click handler; every call returns Unit with no side effect.
 */
private object TopNavigationBarDefaultWithIconNoOp : () -> kotlin.Unit {
  override fun invoke() = Unit
}
