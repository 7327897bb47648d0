package com.instacart.design.compose.molecules.internal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec

/**
 * Each preview gets one marker shape: plain text, icon before text, icon after text, and a
 * four-icon row with the same color for both color slots.
 */
class MarkerPreviewProvider : PreviewParameterProvider<MarkerSpec> {
  /**
   * A getter, so each read builds a fresh sequence of new specs.
   */
  override val values: Sequence<MarkerSpec>
    get() = sequenceOf(
      MarkerSpec.Default(TextSpec.fromString("Marker")),
      MarkerSpec.IconLeft(
        TextSpec.fromString("Marker"),
        Icons.Caffeine
      ),
      MarkerSpec.IconRight(
        TextSpec.fromString("Marker"),
        Icons.Camera
      ),
      MarkerSpec.Icons(
        listOf(
          Icons.Accessibility,
          Icons.FlashOff,
          Icons.Save,
          Icons.Alarm,
        ),
        ColorSpec.BrandPromotionalRegular,
        ColorSpec.BrandPromotionalRegular
      ),
    )
}
