package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.text.RichTextSpec

/**
 * Like ButtonSpec but with a second insetText and no type; defaults are enabled, not loading.
 */
data class ButtonWithInsetSpec(
    val text: RichTextSpec,
    val insetText: RichTextSpec,
    val onClick: () -> Unit,
    val loading: Boolean = false,
    val enabled: Boolean = true,
)
