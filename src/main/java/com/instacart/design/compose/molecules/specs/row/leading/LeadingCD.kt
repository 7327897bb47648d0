package com.instacart.design.compose.molecules.specs.row.leading

import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * This step adds an optional control and start padding to both single-label leading forms from
 * LeadingAB.
 */
interface LeadingCD : LeadingAB {
    /**
     * This function displays either a text at the provided [label], or a customizable control element.
     * Specify the control element with the [option] parameter.
     *
     * @param label The label for the leading element in a row.
     * It can be a text or a control like Radio button, Checkbox, Switch, or Drag Handle.
     *
     * @param contentDescription The content description for accessibility services
     * If not provided, the [label] is used to set this parameter.
     *
     * @param paddingStart The start padding for this leading label
     */
    fun leading(
        label: RowBuilder.Label,
        option: DsRowSpec.LeadingOption?,
        contentDescription: TextSpec? = null,
        paddingStart: Dp? = null,
    )

    /**
     * Here option has no default, so a String call that passes only the label still resolves to
     * the LeadingAB overload. Passing option as null selects this wider form.
     */
    fun leading(
        label: String,
        option: DsRowSpec.LeadingOption?,
        contentDescription: TextSpec? = null,
        paddingStart: Dp? = null,
    )
}
