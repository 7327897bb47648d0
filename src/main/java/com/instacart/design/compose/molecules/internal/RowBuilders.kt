package com.instacart.design.compose.molecules.internal

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * The main leading label: the builder's leading style and the primary text colour unless the
 * label sets its own.
 */
internal fun buildLeading(builder: RowBuilder, label: RowBuilder.Label): DsRowSpec.Label =
    DsRowSpec.Label(
        text = label.label,
        textStyle = label.textStyle ?: builder.leadingLabelStyle,
        textColor = label.textColor ?: ColorSpec.SystemGrayscale70,
        maxLines = label.maxLines,
    )

/**
 * The main trailing label: the builder's trailing style and the secondary text colour unless the
 * label sets its own.
 */
internal fun buildTrailing(builder: RowBuilder, label: RowBuilder.Label): DsRowSpec.Label =
    DsRowSpec.Label(
        text = label.label,
        textStyle = label.textStyle ?: builder.trailingLabelStyle,
        textColor = label.textColor ?: ColorSpec.SystemGrayscale50,
        maxLines = label.maxLines,
    )

/**
 * label2 and label3 of either side: the builder's remaining style (the trailing style when the
 * builder has none) and the secondary text colour. A null label stays null.
 */
internal fun buildRemaining(builder: RowBuilder, label: RowBuilder.Label?): DsRowSpec.Label? =
    label?.let {
        // The label's own style beats both builder styles. maxLines is copied as given, while
        // style and colour get defaults.
        DsRowSpec.Label(
            text = it.label,
            textStyle = it.textStyle ?: builder.remainingLabelStyle ?: builder.trailingLabelStyle,
            textColor = it.textColor ?: ColorSpec.SystemGrayscale50,
            maxLines = it.maxLines,
        )
    }

/**
 * A click on a checkable option flips its state; without onChecked there is no click handler.
 */
internal fun createOnClickFun(isChecked: Boolean, onChecked: ((Boolean) -> Unit)?): (() -> Unit)? =
    onChecked?.let { { it(!isChecked) } }

/**
 * True when the leading option draws something (icon, image, checkbox, radio); a Clickable option
 * only makes the leading part clickable.
 */
internal val DsRowSpec.Leading.hasLeadingOptionWidget: Boolean
    get() = leadingOption != null && leadingOption !is DsRowSpec.LeadingOption.Clickable

/**
 * True when the trailing option draws something (switch, icon).
 */
internal val DsRowSpec.Trailing.hasTrailingOptionWidget: Boolean
    get() = trailingOption != null && trailingOption !is DsRowSpec.TrailingOption.Clickable
