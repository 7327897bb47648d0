package com.instacart.design.compose.organisms.sheet

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.SheetSpec
import kotlin.sequences.sequenceOf

/**
 * Supplies selection sheet variants for previews, with and without images, each also at max height
 * to show how long lists are laid out.
 */
class SelectionSheetPreviewProvider :
    PreviewParameterProvider<SheetSpec.StandardSheet.SelectionSheet> {
    override val values = sequenceOf(
        SheetVariations.Selection.selectionsOnly,
        SheetVariations.Selection.selectionsWithImages,
        SheetVariations.Selection.selectionsOnlyMaxHeight,
        SheetVariations.Selection.selectionsWithImagesMaxHeight,
    )
}
