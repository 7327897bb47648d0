package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Renders a single price in grayscale 70 and semi-bold as one span covering the whole string.
 */
internal class RegularPriceText(
    val price: TextSpec,
) : RichTextSpec {
    @Composable
    override fun value(): AnnotatedString {
        return AnnotatedString(
            price.stringValue(),
            SpanStyle(
                color = ColorSpec.SystemGrayscale70.value(),
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }
}
