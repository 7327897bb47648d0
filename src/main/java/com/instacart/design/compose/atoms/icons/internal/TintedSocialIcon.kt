package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.SocialIcon
import com.instacart.design.compose.atoms.icons.SocialIcons
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Icon slot drawing one of SocialIcons, with an optional tint that overrides contentColor.
 */
internal data class TintedSocialIcon(
    private val icon: SocialIcons,
    private val tint: ColorSpec?,
    private val contentDescription: TextSpec?
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // An explicit tint wins unless it is null or resolves to Color.Unspecified; then the
        // caller's contentColor is used instead.
        val contentTint = tint?.value()?.takeIf { it != Color.Unspecified } ?: contentColor
        SocialIcon(
            icon = icon,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            tint = contentTint
        )
    }
}
