package com.instacart.design.compose.atoms.text

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * Plain text spec; its rich value is the string with no styling, so any TextSpec can stand where a
 * RichTextSpec is expected.
 */
interface TextSpec : RichTextSpec {

    @Composable
    fun stringValue(): String

    @Composable
    override fun value(): AnnotatedString = AnnotatedString(stringValue())

    companion object {

        fun fromString(value: String): TextSpec = ValueText(value)

        fun fromResource(@StringRes id: Int): TextSpec = ResourceText(id)

        // Format arguments are kept as a list and applied to the resource when the string is
        // resolved in composition.
        fun fromResource(
            @StringRes id: Int,
            formatArgs: List<Any>,
        ): TextSpec = ResourceTextWithFormatArgs(
            id = id,
            formatArgs = formatArgs,
        )

        // Quantity picks the plural form; zero, when given, is an alternate spec for a quantity of
        // zero.
        fun fromPlurals(
            @PluralsRes id: Int,
            qty: Int,
            formatArgs: List<Any> = emptyList(),
            zero: TextSpec? = null,
        ): TextSpec = PluralsText(
            id = id,
            qty = qty,
            formatArgs = formatArgs,
            zero = zero,
        )
    }
}
