package com.instacart.design.compose.molecules

import androidx.compose.ui.unit.Dp

/**
 * Horizontal start and width of a tab, both in Dp.
 */
internal data class TabPosition(
    val left: Dp,
    val width: Dp,
)
