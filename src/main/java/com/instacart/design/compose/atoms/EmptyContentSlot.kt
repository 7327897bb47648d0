package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Renders nothing; use it where a Box slot is required but no content should appear.
 */
object EmptyContentSlot : ContentSlot {
    @Composable
    override fun BoxScope.Content() {

    }
}
