package com.instacart.design.compose.utils.shape

/**
 * The bubble edge the arrow points out from.
 */
enum class ArrowPosition {
    Top,
    Bottom,
}
