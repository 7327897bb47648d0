package com.instacart.design.compose.organisms.sheet

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.SheetSpec

/**
 * For composable previews
 */
class ActionSheetPreviewProvider : PreviewParameterProvider<SheetSpec.StandardSheet.ActionSheet> {
    /**
     * Covers each combination of optional description and icons, so every layout branch of
     * ActionSheet renders in previews.
     */
    override val values: Sequence<SheetSpec.StandardSheet.ActionSheet>
        get() = sequenceOf(
            SheetVariations.Action.actionsOnly,
            SheetVariations.Action.actionsWithIcons,
            SheetVariations.Action.descriptionActions,
            SheetVariations.Action.descriptionActionsWithIcons
        )
}
