package com.instacart.design.compose.molecules.specs.row.leading

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * This step adds three-label leading forms. Since it inherits LeadingEF, LeadingCD and LeadingAB,
 * it exposes every leading overload defined in this package.
 */
interface LeadingGH : LeadingEF {

    /**
     * This function displays either three labels in a column or a customizable control element alongside those labels.
     * Specify the control element using the [option] parameter.
     *
     * @param label The label for the leading element in a row.
     *
     * @param label2 The second label for the leading element in a row.
     *
     * @param label3 The third label for the leading element in a row.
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
        label3: RowBuilder.Label?,
        option: DsRowSpec.LeadingOption? = null,
        contentDescription: TextSpec? = null,
        mergeDescendantsInSemantics: Boolean = false,
    )

    /**
     * With three String arguments this overload is the only match, because no inherited leading
     * call takes a third String.
     */
    fun leading(
        label: String,
        label2: String?,
        label3: String?,
        option: DsRowSpec.LeadingOption? = null,
        contentDescription: TextSpec? = null,
        mergeDescendantsInSemantics: Boolean = false,
    )

}
