package com.instacart.design.compose.atoms.text

import androidx.compose.ui.text.style.TextOverflow

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * MaxLines defaults to Int.MAX_VALUE, meaning no line limit, so the Clip overflow only matters
 * once a smaller limit is set.
 */
data class TextDescriptor(
    val styleSpec: TextStyleSpec,
    val colorSpec: ColorSpec? = null,
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextOverflow = TextOverflow.Clip,
)
