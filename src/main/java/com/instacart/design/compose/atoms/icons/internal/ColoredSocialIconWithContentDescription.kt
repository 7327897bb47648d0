package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.ColoredSocialIcons
import com.instacart.design.compose.atoms.icons.SocialIcon
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Adapts a social icon to IconSlot, filling the slot box and scaling with Fit so the whole icon
 * stays visible. contentDescription may be null.
 */
internal data class ColoredSocialIconWithContentDescription(
    private val icon: ColoredSocialIcons,
    private val contentDescription: TextSpec?
) : IconSlot {
    // contentColor is not applied; the icon keeps its own colors.
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // matchParentSize sizes to the Box without affecting its measured size, so the slot owner
        // sets the icon size.
        SocialIcon(
            icon = icon,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit
        )
    }
}
