package com.instacart.design.compose.organisms.specs.stores

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Cart type label data; sharedString and icon default to null, so a spec needs only typeString.
 */
data class CartTypeSpec(
    val typeString: TextSpec,
    val sharedString: TextSpec? = null,
    val icon: Icon? = null
) {

    /**
     * Icon size defaults to 16.dp when not given.
     */
    data class Icon(
        val iconSlot: IconSlot,
        val iconColor: ColorSpec? = null,
        val size: Dp = 16.dp,
    )
}
