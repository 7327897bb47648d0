package com.instacart.design.compose.molecules

/**
 * Heights are plain Ints with no unit stated.
 */
internal data class ScreenInsets(
    val statusBarHeight: Int,
    val navigationBarHeight: Int,
)
