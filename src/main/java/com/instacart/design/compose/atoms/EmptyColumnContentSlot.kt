package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Renders nothing; use it where a column slot is required but no content should appear.
 */
object EmptyColumnContentSlot : ColumnContentSlot {

    @Composable
    override fun ColumnScope.Content() {

    }
}
