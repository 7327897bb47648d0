package com.instacart.design.compose.organisms.specs.card

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec

data class PromotionSpec(
    val icon: IconSlot,
    val text: TextSpec
) {
    /**
     * Accepts plain text and wraps it with toTextSpec; icon is passed through as given.
     */
    constructor(
        icon: IconSlot,
        text: String
    ) : this(icon, text.toTextSpec())
}
