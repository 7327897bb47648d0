package com.instacart.design.compose.molecules.specs.row.trailing

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * Unlike LeadingCD, option here is required and non-null, while the label may be null. A trailing
 * element can therefore be a control with no text.
 */
interface TrailingCD : TrailingAB {

    /**
     * This function displays either a text at the provided [label], or a customizable control element.
     * Specify the control element with the [option] parameter.
     *
     * @param label The label for the trailing element in a row.
     * It can be a text or a control like Radio button, Checkbox, Switch, or Drag Handle.
     *
     * @param option The control element for the row.
     *
     * @param contentDescription The content description for accessibility services
     * If not provided, the [label] is used to set this parameter.
     */
    fun trailing(
        label: RowBuilder.Label? = null,
        option: DsRowSpec.TrailingOption,
        contentDescription: TextSpec? = null,
    )

    /**
     * The label is nullable but has no default, so a caller wanting a control only must pass null
     * explicitly. Passing just option would not select this overload.
     */
    fun trailing(
        label: String?,
        option: DsRowSpec.TrailingOption,
        contentDescription: TextSpec? = null,
    )

}
