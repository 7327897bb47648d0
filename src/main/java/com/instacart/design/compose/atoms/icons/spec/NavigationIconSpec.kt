package com.instacart.design.compose.atoms.icons.spec

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * The icon at the start of a top navigation bar, with its click handler and the label read for it.
 */
data class NavigationIconSpec(
    val icon: IconSlot,
    val onClick: () -> Unit,
    val contentDescription: TextSpec,
) {
    /**
     * With the default no-op onClick the arrow is still drawn and read as "Back", but tapping it
     * does nothing.
     */
    companion object {
        /**
         * The back arrow, read as "Back".
         */
        fun up(onClick: () -> Unit = {}): NavigationIconSpec = NavigationIconSpec(
            icon = Icons.ArrowLeft,
            onClick = onClick,
            contentDescription = TextSpec.fromResource(R.string.cp_back),
        )
    }
}
