package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.text.RichTextSpec

/**
 * Defaults give an enabled, non-loading Secondary button; onClick and text must always be
 * supplied.
 */
data class ButtonSpec(
    val text: RichTextSpec,
    val onClick: () -> Unit,
    val loading: Boolean = false,
    val enabled: Boolean = true,
    val type: ButtonType = ButtonType.Secondary,
)
