package com.instacart.design.compose.molecules.specs.row.leading

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.LabelBuilder
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * Each leading interface extends the previous one, so a builder typed as a later step still
 * accepts every simpler leading form. This base step adds only the single-label calls on top of
 * LabelBuilder.
 */
interface LeadingAB : LabelBuilder {
    /**
     * This function displays either a text at the provided [label], or a customizable control element.
     *
     * @param label The label for the leading element in a row.
     * It can be a text or a control like Radio button, Checkbox, Switch, or Drag Handle.
     *
     * @param contentDescription The content description for accessibility services
     * If not provided, the [label] is used to set this parameter.
     */
    fun leading(label: RowBuilder.Label, contentDescription: TextSpec? = null)

    /**
     * This String overload takes no content description, unlike the RowBuilder.Label form.
     */
    fun leading(label: String)

}
