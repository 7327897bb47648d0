package com.instacart.design.compose.organisms.specs.stores

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec

data class LabelSpec(
    val text: TextSpec,
    val color: ColorSpec
) {
    /**
     * Convenience overload that turns a plain String into a TextSpec via toTextSpec, keeping the
     * same color.
     */
    constructor(text: String, color: ColorSpec) : this(text.toTextSpec(), color)
}
