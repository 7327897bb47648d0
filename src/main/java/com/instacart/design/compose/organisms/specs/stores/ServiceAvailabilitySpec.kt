package com.instacart.design.compose.organisms.specs.stores

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * Availability text is rich text; textStyleSpec and icon are optional and default to null.
 */
data class ServiceAvailabilitySpec(
    val text: RichTextSpec,
    val textStyleSpec: TextStyleSpec? = null,
    val icon: Icon? = null
) {

    /**
     * Same fields and 16.dp default as CartTypeSpec.Icon, but a separate type, so one cannot be
     * passed as the other.
     */
    data class Icon(
        val iconSlot: IconSlot,
        val iconColor: ColorSpec? = null,
        val size: Dp = 16.dp,
    )
}
