package com.instacart.design.compose.atoms.icons.spec

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Bundles a tappable icon with its click handler and the accessibility label read for it.
 */
data class ClickableIconSpec(
    val icon: IconSlot,
    val onClick: () -> Unit,
    val contentDescription: TextSpec,
)
