package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Wraps the receiver as slot data so the lambda receives it when the slot renders inside a Box.
 */
fun <T> T.asContentSlot(composition: @Composable BoxScope.(T) -> Unit): ContentSlotWithData<T> {
    return ContentSlotWithData(this, composition)
}
