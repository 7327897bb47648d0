package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Being a data class, two slots compare equal only when both the data and the lambda instance are
 * equal.
 */
data class ContentSlotWithData<T>(
    val data: T,
    val content: @Composable BoxScope.(T) -> Unit
) : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        content(data)
    }
}
