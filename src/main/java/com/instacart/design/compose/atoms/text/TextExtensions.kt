package com.instacart.design.compose.atoms.text

import androidx.compose.ui.text.AnnotatedString

/**
 * Shorthand for TextSpec.fromString, wrapping a literal string.
 */
fun String.toTextSpec(): TextSpec = TextSpec.fromString(this)

fun AnnotatedString.toRichTextSpec(): RichTextSpec = RichTextSpec.fromAnnotatedString(this)
