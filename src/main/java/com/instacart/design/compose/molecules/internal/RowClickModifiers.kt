package com.instacart.design.compose.molecules.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.CheckableOption
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * When only one side of the row has a click handler, the whole row takes the click (and the
 * checked state of its option); when both have one, each side handles its own.
 */
internal fun Modifier.rootClickModifier(spec: DsRowSpec): Modifier {
    val leadingClick = spec.leading.onClick
    val trailingClick = spec.trailing?.onClick
    return when {
        // When both sides have a click handler, the root takes no click. leadingClickModifier and
        // trailingClickModifier give each side its own instead.
        leadingClick != null && trailingClick != null -> this
        leadingClick != null -> optionClick(spec.leading.leadingOption, leadingClick, spec.isEnabled())
        // The row's role comes from this option. For example, a trailing Switch makes the whole
        // row a Role.Switch toggle.
        trailingClick != null -> optionClick(spec.trailing?.trailingOption, trailingClick, spec.isEnabled())
        else -> this
    }
}

internal fun Modifier.leadingClickModifier(spec: DsRowSpec): Modifier {
    val leadingClick = spec.leading.onClick
    // This mirrors rootClickModifier. A side gets its own click only when both sides have one;
    // otherwise the root holds it.
    val clickable = if (leadingClick != null && spec.trailing?.onClick != null) {
        optionClick(spec.leading.leadingOption, leadingClick, spec.isEnabled())
    } else {
        this
    }
    // The description is set whether or not this side is clickable.
    return clickable.contentDescription(spec.leading.contentDescription)
}

internal fun Modifier.trailingClickModifier(spec: DsRowSpec): Modifier {
    // With no trailing part, there is neither a click nor a description.
    val trailing = spec.trailing ?: return this
    val trailingClick = trailing.onClick
    val clickable = if (trailingClick != null && spec.leading.onClick != null) {
        optionClick(trailing.trailingOption, trailingClick, spec.isEnabled())
    } else {
        this
    }
    return clickable.contentDescription(trailing.contentDescription)
}

/**
 * option is Any? so that it takes both leading and trailing options. Radio is tested before
 * CheckableOption, so a radio becomes selectable rather than a toggle.
 */
private fun Modifier.optionClick(option: Any?, onClick: () -> Unit, enabled: Boolean): Modifier =
    when (option) {
        is DsRowSpec.LeadingOption.Radio ->
            selectable(selected = option.isChecked, enabled = enabled, role = Role.RadioButton, onClick = onClick)
        is CheckableOption -> toggleable(
            value = option.isChecked,
            enabled = enabled,
            role = if (option is DsRowSpec.TrailingOption.Switch) Role.Switch else Role.Checkbox,
            onValueChange = { onClick() },
        )
        else -> clickable(enabled = enabled, onClick = onClick)
    }

private fun Modifier.contentDescription(description: TextSpec?): Modifier =
    if (description == null) {
        this
    } else {
        // stringValue runs inside composed, which gives it a composition. The text is resolved per
        // use of the modifier.
        composed {
            val text = description.stringValue()
            semantics { contentDescription = text }
        }
    }
