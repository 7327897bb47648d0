package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.specs.DynamicPropLabelSpec

/**
 * Sample label specs covering a custom content slot, a plain icon and no icon.
 */
internal object Variations {

    val withContentSlot = DynamicPropLabelSpec(
        text = "Content Slot",
        iconContent = object : ContentSlot {
            // A custom slot draws its own content, so it can tint the icon blue, which a plain
            // icon spec does not set.
            @Composable
            override fun BoxScope.Content() {
                com.instacart.design.compose.atoms.icons.Icon(
                    Icons.Alarm,
                    null,
                    tint = Color.Blue
                )
            }
        },
        textColor = ColorSpec.BrandPrimaryRegular
    )

    val withIcon = DynamicPropLabelSpec(
        text = "Icon",
        icon = Icons.Alarm,
        color = ColorSpec.BrandLoyaltyRegular
    )

    /**
     * Only the title is given; the other fields keep their defaults.
     */
    val noIcon = DynamicPropLabelSpec(
        text = "No Icon"
    )
}
