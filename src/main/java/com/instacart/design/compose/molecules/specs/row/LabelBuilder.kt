package com.instacart.design.compose.molecules.specs.row

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * Both overloads build the same Label; passing null for style, line limit or colour leaves that
 * choice to RowBuilder.Label rather than forcing a value here. Implementers inherit these defaults
 * and rarely need to override them.
 */
interface LabelBuilder {
    /** Creates a [RowBuilder.Label] element. */
    fun label(label: RichTextSpec,
              textStyle: TextStyleSpec? = null,
              maxLines: Int? = null,
              textColor: ColorSpec? = null
    ) = RowBuilder.Label(label, textStyle, maxLines, textColor)

    /** Creates a [RowBuilder.Label] element. */
    fun label(label: String,
              textStyle: TextStyleSpec? = null,
              maxLines: Int? = null,
              textColor: ColorSpec? = null
    ) = RowBuilder.Label(label, textStyle, maxLines, textColor)
}
