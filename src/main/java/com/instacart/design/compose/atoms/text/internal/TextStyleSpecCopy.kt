package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.text.TextStyleSpec

// This is for internal use only.
internal data class TextStyleSpecCopy(
    val textStyle: TextStyle,
    val wrappedStyle: TextStyleSpec,
    val color: ColorSpec? = null,
    val background: ColorSpec? = null
) : TextStyleSpec {

    @Composable
    override fun value(): TextStyle {
        // The wrapped style is the base, and the merge lets textStyle's specified fields win over
        // it.
        val style = wrappedStyle.value()
        // A null color or background resolves to Color.Unspecified, which leaves textStyle's own
        // color in place.
        val colorValue = valueOrUnspecified(color)
        val backgroundValue = valueOrUnspecified(background)

        // Unspecified override colors fall back to the ones already on textStyle
        return style.merge(textStyle.copy(
            color = if (colorValue != Color.Unspecified) {
                colorValue
            } else {
                textStyle.color
            },
            background = if (backgroundValue != Color.Unspecified) {
                backgroundValue
            } else {
                textStyle.background
            }
        ))
    }
}
