package com.instacart.enterprise.navigation.view

import com.instacart.design.compose.atoms.IconSlot

/**
 * One tab of the bottom bar; count is carried through unchanged from the navigation item.
 */
public data class NavigationTabSpec(
    val label: String,
    val icon: IconSlot,
    val onClick: () -> Unit,
    val selected: Boolean,
    val count: Int,
)
