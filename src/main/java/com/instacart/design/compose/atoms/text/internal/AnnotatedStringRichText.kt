package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.RichTextSpec

/**
 * Wraps an already-built AnnotatedString, and value() returns it unchanged every time.
 */
internal data class AnnotatedStringRichText(
    val value: AnnotatedString
) : RichTextSpec {
    @Composable
    override fun value(): AnnotatedString {
        return value
    }
}
