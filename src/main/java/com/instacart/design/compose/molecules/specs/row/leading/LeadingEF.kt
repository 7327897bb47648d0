package com.instacart.design.compose.molecules.specs.row.leading

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * This step adds two-label leading forms, text plus description, with an optional control. The
 * one- and single-label-with-option forms stay available through LeadingCD.
 */
interface LeadingEF : LeadingCD {

    /**
     * This function displays either a text at the provided [label] and a description in a column,
     * or a customizable control element alongside those labels.
     * Specify the control element using the [option] parameter
     *
     * @param label The label for the leading element in a row.
     *
     * @param label2 The description for the leading element in a row.
     *
     * @param option The control element for the row.
     *
     * @param contentDescription The content description for accessibility services
     * If not provided, the [label] is used to set this parameter.
     *
     * @param mergeDescendantsInSemantics A boolean whether the picked option
     * is interpreted as a different semantic element than the label and description
     */
    fun leading(
        label: RowBuilder.Label,
        label2: RowBuilder.Label?,
        option: DsRowSpec.LeadingOption? = null,
        contentDescription: TextSpec? = null,
        mergeDescendantsInSemantics: Boolean = false,
    )

    /**
     * Every argument after label2 has a default, so leading(a, b) with two Strings always resolves
     * here. A label plus option call still goes to LeadingCD, because option is typed
     * DsRowSpec.LeadingOption and not String.
     */
    fun leading(
        label: String,
        label2: String?,
        option: DsRowSpec.LeadingOption? = null,
        contentDescription: TextSpec? = null,
        mergeDescendantsInSemantics: Boolean = false,
    )

}
