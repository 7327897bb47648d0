package com.instacart.design.compose.organisms.sheet

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec

/**
 * Builds a sheet action with a no-op click handler. The icon is optional and defaults to null,
 * which leaves the action without an icon.
 */
internal fun sheetAction(
    label: String,
    icon: IconSlot? = null,
) = SheetSpec.Action(
    label = TextSpec.fromString(label),
    iconSlot = icon,
    onClick = {},
)

/**
 * Wraps sheetAction with a button style. It defaults to Secondary, so callers only pass a type
 * when they want something else, such as Primary.
 */
internal fun informationSheetActionSpec(
    label: String,
    icon: IconSlot? = null,
    type: ButtonType = ButtonType.Secondary,
) = SheetSpec.StandardSheet.InformationSheet.ActionSpec(
    action = sheetAction(
        label = label,
        icon = icon,
    ),
    type = type
)
