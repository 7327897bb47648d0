package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.ItemPlaceholder

/**
 * Data class, so two specs with equal fields compare equal. Nullable backgroundColor lets callers
 * pass null in place of the grayscale default.
 */
data class ItemPlaceholderSpec(
    val tint: ColorSpec = ColorSpec.SystemGrayscale00,
    val cornerRadius: Dp = DefaultItemPlaceholderCornerRadius,
    val backgroundColor: ColorSpec? = ColorSpec.SystemGrayscale20
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // Passes this spec through so ItemPlaceholder reads tint, radius and background from it;
        // matchParentSize keeps the placeholder from enlarging the box.
        ItemPlaceholder(spec = this@ItemPlaceholderSpec, modifier = Modifier.matchParentSize())
    }
}
