package com.instacart.design.compose.molecules.specs.row.trailing

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * This step adds three-label trailing forms. It inherits TrailingEF, TrailingCD and TrailingAB, so
 * every trailing overload in this package is reachable from it.
 */
interface TrailingGH : TrailingEF {

    /**
     * This function displays either three labels in a column or a customizable control element alongside those labels.
     * Specify this control element with the [option] argument.
     *
     * @param label The label for the trailing element in a row.
     *
     * @param label2 The second label for the trailing element in a row.
     *
     * @param label3 The third label for the trailing element in a row.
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
        label3: RowBuilder.Label?,
        option: DsRowSpec.TrailingOption? = null,
        contentDescription: TextSpec? = null,
        mergeDescendantsInSemantics: Boolean = false,
    )

    /**
     * Three String arguments can only match this overload, since no inherited trailing call takes
     * a third String.
     */
    fun trailing(
        label: String,
        label2: String?,
        label3: String?,
        option: DsRowSpec.TrailingOption? = null,
        contentDescription: TextSpec? = null,
        mergeDescendantsInSemantics: Boolean = false,
    )

}
