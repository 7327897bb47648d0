package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Each subtype carries its own contentColor and strokeColor, both defaulting to the same pair, so
 * a caller switching variants keeps the colours unless it overrides them.
 */
sealed class MarkerSpec {

    data class Default(
      val text: TextSpec,
      val contentColor: ColorSpec = ColorSpec.SystemGrayscale50,
      val strokeColor: ColorSpec = StrokeColorSpec,
    ) : MarkerSpec()

    /**
     * The icon sits left of the text; IconRight has the same fields and differs only in placement.
     */
    data class IconLeft(
      val text: TextSpec,
      val iconSlot: IconSlot,
      val contentColor: ColorSpec = ColorSpec.SystemGrayscale50,
      val strokeColor: ColorSpec = StrokeColorSpec,
    ) : MarkerSpec()

    data class IconRight(
      val text: TextSpec,
      val iconSlot: IconSlot,
      val contentColor: ColorSpec = ColorSpec.SystemGrayscale50,
      val strokeColor: ColorSpec = StrokeColorSpec,
    ) : MarkerSpec()

    /**
     * Icon-only marker with no text; the list may hold any number of slots, including none.
     */
    data class Icons(
      val iconSlots: List<IconSlot>,
      val contentColor: ColorSpec = ColorSpec.SystemGrayscale50,
      val strokeColor: ColorSpec = StrokeColorSpec,
    ) : MarkerSpec()
}
