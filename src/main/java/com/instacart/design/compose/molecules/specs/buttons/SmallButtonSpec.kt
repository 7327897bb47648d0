package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.text.RichTextSpec

/**
 * Type defaults to Secondary; loading and enabled default to an idle, tappable button.
 */
data class SmallButtonSpec(
    val text: RichTextSpec,
    val onClick: () -> Unit,
    val loading: Boolean = false,
    val enabled: Boolean = true,
    val type: ButtonType = ButtonType.Secondary,
)
