package com.instacart.design.compose.atoms.text.internal

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.pluralsResource

internal class PluralsText(
    @PluralsRes val resource: Int,
    val qty: Int,
    val formatArgs: Array<Any>,
    val zero: TextSpec?
) : TextSpec {

    /**
     * Accepts a List and copies it into an array for the spread call.
     */
    constructor(
        @PluralsRes id: Int,
        qty: Int,
        formatArgs: List<Any> = emptyList(),
        zero: TextSpec? = null
    ) : this(
        resource = id,
        qty = qty,
        formatArgs = formatArgs.toTypedArray(),
        zero = zero
    )

    @Composable
    override fun stringValue(): String {
        return when {
            // The zero override is used only when qty is exactly 0. For any other count the plural
            // rules pick the form, and zero is ignored.
            qty == 0 && zero != null-> zero.stringValue()
            // With no args, this calls the overload that does no formatting.
            formatArgs.isEmpty() -> pluralsResource(resource, qty)
            else -> pluralsResource(resource, qty, *formatArgs)
        }
    }

    /**
     * Arrays compare by reference, so contentEquals is used here to make specs with equal args
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PluralsText

        if (zero != other.zero) return false
        if (resource != other.resource) return false
        if (qty != other.qty) return false
        if (!formatArgs.contentEquals(other.formatArgs)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = zero?.hashCode() ?: 0
        result = 31 * result + resource
        result = 31 * result + qty
        result = 31 * result + formatArgs.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PluralsText(zero=$zero, resource=$resource, qty=$qty, formatArgs=${formatArgs.contentToString()})"
    }
}
