package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Defaults are enabled, non-primary and not loading; label is a TextSpec, not a RichTextSpec like
 * other specs.
 */
data class CircleButtonSpec(
    val label : TextSpec,
    val icon: IconSlot,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
    val primary: Boolean = false,
    val loading: Boolean = false,
)
