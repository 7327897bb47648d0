package com.instacart.design.compose.atoms.text

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Pairs a text spec with the color it is drawn in.
 */
data class LabelSpec(
    val text: TextSpec,
    val color: ColorSpec
)
