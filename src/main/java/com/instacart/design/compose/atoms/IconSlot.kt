package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.icons.internal.ResIcon
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Implementations draw inside a BoxScope and receive the tint colour from the caller, usually
 * IconBox.
 */
interface IconSlot {

    @Composable
    fun BoxScope.Content(color: Color)

    companion object {

        // Builds a slot from a drawable resource id, with the description used for accessibility.
        fun fromResource(res: Int, contentDescription: TextSpec): IconSlot {
            return ResIcon(res, contentDescription)
        }
    }
}
