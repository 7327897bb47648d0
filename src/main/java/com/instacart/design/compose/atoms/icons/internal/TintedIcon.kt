package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Icon slot drawing one of Icons, with an optional tint that overrides contentColor.
 */
internal data class TintedIcon(
    private val icon: Icons,
    private val tint: ColorSpec?,
    private val contentDescription: TextSpec?
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // An explicit tint wins unless it is null or resolves to Color.Unspecified; then the
        // caller's contentColor is used, which may itself be Unspecified.
        val contentTint = tint?.value()?.takeIf { it != Color.Unspecified } ?: contentColor
        Icon(
            icon = icon,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            tint = contentTint
        )
    }
}
