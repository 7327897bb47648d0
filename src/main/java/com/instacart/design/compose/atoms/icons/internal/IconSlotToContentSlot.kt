package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Wraps an IconSlot as a ContentSlot by fixing its tint to the given ColorSpec.
 */
internal data class IconSlotToContentSlot(
    val icon: IconSlot,
    val color: ColorSpec
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // The color is resolved during composition, so the icon follows any change of that value.
        with(icon) { Content(color.value()) }
    }
}
