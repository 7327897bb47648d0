package com.instacart.design.compose.molecules.specs.row.trailing

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.LabelBuilder
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * These are the trailing counterparts of LeadingAB. Each trailing interface extends the previous
 * one, so richer steps keep every simpler trailing call.
 */
interface TrailingAB : LabelBuilder {
    /**
     * This function displays either a text at the provided [label], or a customizable control element.
     *
     * @param label The label for the trailing element in a row.
     * It can be a text or a control like Radio button, Checkbox, Switch, or Drag Handle.
     *
     * @param contentDescription The content description for accessibility services
     * If not provided, the [label] is used to set this parameter.
     */
     fun trailing(
        label: RowBuilder.Label,
        contentDescription: TextSpec? = null,
    )

    /**
     * This String overload takes no content description, unlike the RowBuilder.Label form.
     */
    fun trailing(
        label: String,
    )

}
