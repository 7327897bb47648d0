package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Content drawn inside a Box, so implementations can use Box-only modifiers such as align and
 * matchParentSize.
 */
interface ContentSlot {
    @Composable
    fun BoxScope.Content()
}

/**
 * Wraps the receiver as slot data so the lambda receives it when the slot renders inside a Box.
 */
fun <T> T.asContentSlot(composition: @Composable BoxScope.(T) -> Unit): ContentSlotWithData<T> {
    return ContentSlotWithData(this, composition)
}
