package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.atoms.IconSlot

/**
 * selected is passed in rather than tracked here, so the caller decides which tab is highlighted.
 */
data class BottomBarTabSpec(
    val label: String,
    val icon: IconSlot,
    val onClick: () -> Unit,
    val selected: Boolean
)
