package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot

/**
 * Wraps a ContentSlot as an IconSlot. The passed contentColor is dropped, so the wrapped content
 * draws with whatever colors it chooses itself.
 */
internal data class ContentSlotToIconSlot(val contentSlot: ContentSlot) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        with(contentSlot) { Content() }
    }
}
