package com.instacart.design.compose.molecules.internal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.RowBuilderCD
import com.instacart.design.compose.molecules.specs.row.RowBuilderGH

internal class RowProvider : PreviewParameterProvider<DsRowSpec> {
  override val values: Sequence<DsRowSpec>
    get() {
      val rows = mutableListOf<DsRowSpec>()
      val simpleBuilder = RowBuilder(TextStyleSpec.bodyLarge1, TextStyleSpec.bodyLarge2)
      // Narrowing the builder to RowBuilderCD limits the leading and trailing calls to the
      // two-style form.
      val simpleRow: RowBuilderCD = simpleBuilder
      simpleRow.leading("coucou")
      simpleRow.trailing("hi")
      // The row is built only after both sides are set, so they are part of the spec.
      rows.add(simpleBuilder.build(""))
      val detailedBuilder = RowBuilder(
        TextStyleSpec.bodyMedium1,
        TextStyleSpec.bodyMedium2,
        TextStyleSpec.bodySmall2,
      )
      // RowBuilderGH exposes the three-style form, taking up to three labels and a leading option.
      val detailedRow: RowBuilderGH = detailedBuilder
      detailedRow.leading(
        "Label 1",
        "Label 2",
        "Label 3",
        DsRowSpec.LeadingOption.Icon(Icons.Account),
      )
      // Only the center trailing slot is set, so the other trailing slots keep their defaults.
      detailedRow.trailing(
        option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight),
      )
      rows.add(detailedBuilder.build(""))
      // Built on each read, so previews never share a list.
      return rows.asSequence()
    }
}
