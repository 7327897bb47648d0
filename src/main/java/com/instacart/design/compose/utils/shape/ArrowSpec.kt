package com.instacart.design.compose.utils.shape

import androidx.compose.ui.unit.Dp

/**
 * Dimensions of a bubble arrow; offsetX is the arrow's left edge from the bubble's left.
 */
data class ArrowSpec(
    val width: Dp,
    val height: Dp,
    val offsetX: Dp,
    val position: ArrowPosition
)
