package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Wraps a plain string that is already resolved, so nothing is looked up when it is read.
 */
internal data class ValueText(val value: String) : TextSpec {

    @Composable
    override fun stringValue(): String {
        return value
    }

}
