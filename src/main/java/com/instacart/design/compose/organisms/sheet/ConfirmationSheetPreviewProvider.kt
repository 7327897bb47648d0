package com.instacart.design.compose.organisms.sheet

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.SheetSpec
import kotlin.sequences.sequenceOf

/**
 * Supplies confirmation sheet variants for previews, covering no title with a primary action and a
 * title with each action type.
 */
class ConfirmationSheetPreviewProvider :
    PreviewParameterProvider<SheetSpec.StandardSheet.ConfirmationSheet> {
    override val values = sequenceOf(
        SheetVariations.Confirmation.descriptionPrimaryAction,
        SheetVariations.Confirmation.titleDescriptionPrimaryAction,
        SheetVariations.Confirmation.titleDescriptionDetrimentalAction,
    )
}
