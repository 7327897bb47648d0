package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.InventoryIcon
import com.instacart.design.compose.atoms.icons.InventoryIcons
import com.instacart.design.compose.atoms.icons.InventoryDefaultActiveColor
import com.instacart.design.compose.atoms.icons.InventoryDefaultDisabledColor
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Adapts an inventory level icon to IconSlot. A null activeColor or disabledColor falls back to
 * the inventory defaults.
 */
internal data class InventoryIconSpec(
    private val level: InventoryIcons,
    private val contentDescription: TextSpec?,
    private val activeColor: ColorSpec? = null,
    private val disabledColor: ColorSpec? = null
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // contentColor is not used; only activeColor and disabledColor or their defaults color the
        // icon, so the slot's tint has no effect.
        InventoryIcon(
            level,
            Modifier.matchParentSize(),
            activeColor ?: InventoryDefaultActiveColor,
            disabledColor ?: InventoryDefaultDisabledColor,
            contentDescription
        )
    }
}
