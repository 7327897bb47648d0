package com.instacart.design.compose.atoms.text.internal

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.text.TextSpec

internal class ResourceTextWithFormatArgs(
    @StringRes val resource: Int,
    val formatArgs: Array<Any>,
) : TextSpec {

    /**
     * Accepts a List and copies it into an array so it can be spread into stringResource.
     */
    constructor(
        @StringRes id: Int,
        formatArgs: List<Any> = emptyList()
    ) : this(
        resource = id,
        formatArgs = formatArgs.toTypedArray()
    )

    @Composable
    override fun stringValue(): String {
        // Each element is passed as a separate format argument, in array order.
        return stringResource(resource, *formatArgs)
    }

    /**
     * Overridden because the array would otherwise compare by reference. contentEquals and
     * contentHashCode keep equal ids and args equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResourceTextWithFormatArgs

        if (resource != other.resource) return false
        if (!formatArgs.contentEquals(other.formatArgs)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resource
        result = 31 * result + formatArgs.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceTextWithFormatArgs(resource=$resource, formatArgs=${formatArgs.contentToString()})"
    }
}
