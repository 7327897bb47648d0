package com.instacart.design.compose.molecules.specs.buttons

/**
 * Every field has a default, so CartButtonSpec() is a compact Cart button with count 0 whose click
 * does nothing.
 */
data class CartButtonSpec(
    val count: Int = 0,
    val onClick: () -> Unit = {},
    val size: Size = Size.Compact,
    val type: Type = Type.Cart,
) {
    enum class Size {
        Compact,
        Regular,
    }
    enum class Type {
        ActiveOrder,
        Cart
    }
}
