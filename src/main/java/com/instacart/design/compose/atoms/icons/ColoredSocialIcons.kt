package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.internal.ColoredSocialIconWithContentDescription
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Each entry is a full-color drawable. Content ignores contentColor, so the brand colors are never
 * tinted.
 */
enum class ColoredSocialIcons(internal val resId: Int) : IconSlot{
    Facebook(R.drawable.cp_facebook_color),
    Google(R.drawable.cp_google_color),
    ;

    /**
     * Returns a separate IconSlot that carries the description. The bare enum entry always renders
     * with a null description.
     */
    fun customize(contentDescription: TextSpec): IconSlot {
        return ColoredSocialIconWithContentDescription(
            icon = this,
            contentDescription = contentDescription
        )
    }

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // Fills the slot's box with matchParentSize and Fit, so the slot decides the size.
        SocialIcon(
            icon = this@ColoredSocialIcons,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
