package com.instacart.design.compose.atoms.text.internal

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Equality compares only the resource id, because this spec holds no arguments.
 */
internal data class ResourceText(
    @StringRes val resource: Int,
) : TextSpec {
    @Composable
    override fun stringValue(): String {
        return stringResource(resource)
    }
}
