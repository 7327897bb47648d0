package com.instacart.design.compose.atoms.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.instacart.design.compose.atoms.text.internal.AnnotatedStringRichText

/**
 * Text that resolves to styled content inside composition; inline content and click handling are
 * optional and default to none.
 */
interface RichTextSpec {

    @Composable
    fun value(): AnnotatedString

    fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    /**
     * Null means the text has no click handling for its annotated ranges.
     */
    fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    companion object {

        fun fromAnnotatedString(value: AnnotatedString): RichTextSpec = AnnotatedStringRichText(
            value = value,
        )
    }
}
