package com.instacart.design.compose.molecules.specs

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.utils.asContentSlot

/**
 * [RichTextSpec] for labels with optional icons.
 */
data class DynamicPropLabelSpec(
    val text: String,
    val iconContent: ContentSlot? = null,
    val textColor: ColorSpec = ColorSpec.SystemGrayscale70,
    val textStyle: TextStyleSpec = TextStyleSpec.bodySmall1,
    /**
     * Used as the width and height of the inline icon placeholder
     */
    val iconSlotSize: TextUnit = 12.sp
) : RichTextSpec {

    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            if (iconContent != null) {
                // The id here must match the key returned by inlineContent(), or the icon
                // placeholder renders with nothing in it.
                appendInlineContent(iconId)
                // Separates the icon from the text; no leading space is added when there is no
                // icon.
                append(" ")
            }
            append(text)
        }
    }

    override fun inlineContent(): Map<String, InlineTextContent> {
        // Checks the same condition as value(), so the map has an entry exactly when the string
        // holds the placeholder.
        return if (iconContent != null) {
            mapOf(
                iconId to InlineTextContent(
                    placeholder = Placeholder(iconSlotSize, iconSlotSize, PlaceholderVerticalAlign.Center)
                ) {
                    // Fills the placeholder, so the icon is drawn at iconSlotSize, e.g. 12.sp by
                    // 12.sp.
                    ContentBox(iconContent, Modifier.fillMaxSize())
                }
            )
        } else {
            emptyMap()
        }
    }

    companion object {
        /**
         * Shared by value() and inlineContent() so both refer to the same placeholder.
         */
        private const val iconId = "icon"

        operator fun invoke(
            text: String,
            icon: Icons,
            color: ColorSpec = ColorSpec.SystemGrayscale70,
            textStyle: TextStyleSpec = TextStyleSpec.bodySmall1,
            iconSlotSize: TextUnit = 12.sp
        ): DynamicPropLabelSpec {
            // The icon and the text share one color.
            return DynamicPropLabelSpec(
                text = text,
                iconContent = icon.asContentSlot(color),
                textColor = color,
                textStyle = textStyle,
                iconSlotSize = iconSlotSize
            )
        }
    }
}
