package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.text.TextStyleSpec

internal data class DesignTextStyle(
    val textStyle: (Typography) -> TextStyle
) : TextStyleSpec {
    @Composable
    override fun value(): TextStyle {
        // The typography is read from DesignTheme each time value() runs. It is not stored in the
        // spec.
        return textStyle.invoke(DesignTheme.typography)
    }
}
