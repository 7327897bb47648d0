package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Tab content: an image with an optional text label.
 */
data class ImageTabSpec(
    val image: ContentSlot,
    val label: TextSpec? = null
)
