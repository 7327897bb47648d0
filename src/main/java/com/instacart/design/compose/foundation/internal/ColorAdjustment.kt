package com.instacart.design.compose.foundation.internal

/**
 * How a text colour is changed to reach the minimum contrast in high-contrast mode.
 */
enum class ColorAdjustment {
    Darken,
    Lighten,
    /**
     * None leaves the text colour as it is.
     */
    None,
}
