package com.instacart.design.compose.molecules.specs.row.trailing

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * This step adds two-label trailing forms. Option defaults to null here, which differs from
 * TrailingCD, where it is required.
 */
interface TrailingEF : TrailingCD {

    /**
     * This function displays either a text at the provided [label] and a description in a column,
     * or a customizable control element alongside those labels.
     * Specify the control element using the [option] parameter.
     *
     * @param label The label for the trailing element in a row.
     *
     * @param label2 The description for the trailing element in a row.
     *
     * @param option The control element for the row.
     *
     * @param contentDescription The content description for accessibility services
     * If not provided, the [label] is used to set this parameter.
     *
     * @param mergeDescendantsInSemantics A boolean to merge semantics recursively.
     * This is particularly useful when you want to merge the labels and descriptions
     * so that they exposed for accessibility as a single event instead of two.
     */
    fun trailing(
        label: RowBuilder.Label,
        label2: RowBuilder.Label?,
        option: DsRowSpec.TrailingOption? = null,
        contentDescription: TextSpec? = null,
        mergeDescendantsInSemantics: Boolean = false,
    )

    /**
     * Every argument after label2 has a default, so trailing(a, b) with two Strings resolves here.
     * A String followed by a TrailingOption still resolves to TrailingCD.
     */
    fun trailing(
        label: String,
        label2: String?,
        option: DsRowSpec.TrailingOption? = null,
        contentDescription: TextSpec? = null,
        mergeDescendantsInSemantics: Boolean = false,
    )

}
