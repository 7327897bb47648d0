package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.InventoryIconSpec
import com.instacart.design.compose.atoms.text.TextSpec

enum class InventoryIcons : IconSlot {
  Low, Good, Better;

  @Composable
  override fun BoxScope.Content(contentColor: Color) {
    // Draws with the default active and disabled colors at the fixed icon size. contentColor is
    // not applied.
    InventoryIcon(this@InventoryIcons)
  }

  /**
   * Nulls are passed through unchanged to InventoryIconSpec. Its handling of a null color is not
   * set here.
   */
  fun customize(
    contentDescription: TextSpec? = null,
    activeColor: ColorSpec? = null,
    disabledColor: ColorSpec? = null
  ): IconSlot {
    return InventoryIconSpec(
      level = this,
      contentDescription = contentDescription,
      activeColor = activeColor,
      disabledColor = disabledColor
    )
  }
}
