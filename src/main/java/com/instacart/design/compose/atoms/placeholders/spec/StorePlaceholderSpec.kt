package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.StorePlaceholder

/**
 * Stroke and background are nullable; they default to grayscale 30 and 20.
 */
data class StorePlaceholderSpec(
    val tint: ColorSpec = DefaultTintSpec,
    val backgroundColor: ColorSpec? = ColorSpec.SystemGrayscale20,
    val strokeColor: ColorSpec? = ColorSpec.SystemGrayscale30
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // Renders with this spec and matches the parent box size, so the slot's box sets the
        // dimensions.
        StorePlaceholder(
            spec = this@StorePlaceholderSpec,
            modifier = Modifier.matchParentSize()
        )
    }
}
