package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

data class PlaceholderText(val text: String): RichTextSpec {
    /**
     * Each character becomes an underscore, so PlaceholderText(length = 6) holds six underscores;
     * a length of zero gives empty text.
     */
    constructor(length: Int): this("_".repeat(n = length))

    @Composable
    override fun value(): AnnotatedString {
        // The span is transparent so the text reserves the width of real content without showing
        // any glyphs.
        return AnnotatedString(
            text = text,
            spanStyle = SpanStyle(color = Color.Transparent),
            paragraphStyle = null
        )
    }
}
