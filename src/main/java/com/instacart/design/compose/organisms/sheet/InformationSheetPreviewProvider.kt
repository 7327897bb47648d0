package com.instacart.design.compose.organisms.sheet

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.SheetSpec
import kotlin.sequences.sequenceOf

/**
 * Supplies information sheet variants for previews, each adding title, link, or artwork to the
 * description so every optional part is seen alone and together.
 */
class InformationSheetPreviewProvider :
    PreviewParameterProvider<SheetSpec.StandardSheet.InformationSheet> {
    override val values = sequenceOf(
        SheetVariations.Information.description,
        SheetVariations.Information.titleDescription,
        SheetVariations.Information.titleDescriptionLink,
        SheetVariations.Information.artworkDescription,
        SheetVariations.Information.artworkTitleDescription,
        SheetVariations.Information.artworkTitleDescriptionLink,
        SheetVariations.Information.all,
    )
}
