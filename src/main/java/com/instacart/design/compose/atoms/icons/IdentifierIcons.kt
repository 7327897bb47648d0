package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.IconSlot

/**
 * Letters skip I, so entries run A to H then J and K.
 */
enum class IdentifierIcons : IconSlot {
    A,
    B,
    C,
    D,
    E,
    F,
    G,
    H,
    J,
    K;

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // Fills the slot's box; contentColor is ignored because the drawable carries its own
        // colors.
        IdentifierIcon(id = this@IdentifierIcons, contentDescription = null, modifier = Modifier.matchParentSize())
    }

    /**
     * Mirrors the outer letters one for one.
     */
    enum class Large : IconSlot {
        A,
        B,
        C,
        D,
        E,
        F,
        G,
        H,
        J,
        K;

        @Composable
        override fun BoxScope.Content(contentColor: Color) {
            IdentifierIcon(id = this@Large, contentDescription = null, modifier = Modifier.matchParentSize())
        }
    }
}
