package com.instacart.design.compose.molecules.buttons

/**
 * CouponButton always passes Small, whatever its spec holds.
 */
enum class ButtonSize {
    Regular,
    Small
}
