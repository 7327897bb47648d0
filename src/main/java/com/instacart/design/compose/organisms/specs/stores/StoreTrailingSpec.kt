package com.instacart.design.compose.organisms.specs.stores

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextDescriptor
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * Trailing end of a store row. By default it shows no label and the gray caret; pass icon = null
 * to show no icon at all.
 */
data class StoreTrailingSpec(
    val label: RichTextSpec? = null,
    val labelTextDescriptor: TextDescriptor = LabelDescriptor,
    val icon: ContentSlot? = Caret,
) {
    /**
     * Gray chevron drawn at a fixed 20dp size.
     */
    object Caret : ContentSlot {

        private val caretIconSize = 20.dp

        @Composable
        override fun BoxScope.Content() {
            IconBox(
                iconSlot = Icons.ChevronRight,
                color = DesignTheme.colors.systemGrayscale30,
                modifier = Modifier.size(caretIconSize),
            )
        }
    }

    /**
     * Alternative caret that delegates to the foundation VisionCaret. The fully qualified call
     * keeps it from resolving to this object.
     */
    object VisionCaret : ContentSlot {
        @Composable
        override fun BoxScope.Content() {
            com.instacart.design.compose.foundation.VisionCaret()
        }
    }

    companion object {
        val LabelDescriptor = TextDescriptor(
            styleSpec = TextStyleSpec.bodyMedium1,
            colorSpec = ColorSpec.SystemGrayscale70,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
