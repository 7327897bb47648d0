package com.instacart.design.compose.organisms.sheet

import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.icons.PlaceholderIcon
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec

/**
 * Fixed sample sheet specs, grouped by sheet kind. Each value is built once when its holder object
 * is first touched, so every use shares one instance. All click handlers are empty lambdas, so
 * tapping any action or selection does nothing.
 */
object SheetVariations {

    /**
     * Confirmation sheets pair an undo action with a confirm action. The ActionSpec subtype,
     * Primary or Detrimental, is the only thing that differs between the styles here.
     */
    object Confirmation {
        val descriptionPrimaryAction =
            SheetSpec.StandardSheet.ConfirmationSheet(
                description = "Description".toTextSpec(),
                actionSpec = SheetSpec.StandardSheet.ConfirmationSheet.ActionSpec.Primary(
                    secondaryAction = sheetAction("Undo action"),
                    primaryAction = sheetAction("Confirm action"),
                )
            )

        val titleDescriptionPrimaryAction =
            SheetSpec.StandardSheet.ConfirmationSheet(
                title = "Title".toTextSpec(),
                description = "Description".toTextSpec(),
                actionSpec = SheetSpec.StandardSheet.ConfirmationSheet.ActionSpec.Primary(
                    secondaryAction = sheetAction("Undo action"),
                    primaryAction = sheetAction("Confirm action"),
                )
            )

        /**
         * Same content as titleDescriptionPrimaryAction except for the Detrimental action spec and
         * the "Cancel action" label, so the two can be compared side by side.
         */
        val titleDescriptionDetrimentalAction =
            SheetSpec.StandardSheet.ConfirmationSheet(
                title = "Title".toTextSpec(),
                description = "Description".toTextSpec(),
                actionSpec = SheetSpec.StandardSheet.ConfirmationSheet.ActionSpec.Detrimental(
                    secondaryAction = sheetAction("Undo action"),
                    detrimentalAction = sheetAction("Cancel action"),
                )
            )
    }

    /**
     * Information sheets always carry a close action. Title, link, placeholder artwork, disclaimer
     * and a primary action are optional and are added step by step across these values.
     */
    object Information {
        val description =
            SheetSpec.StandardSheet.InformationSheet(
                description = "Description".toTextSpec(),
                closeAction = informationSheetActionSpec(
                    label = "Close"
                )
            )

        val titleDescription =
            SheetSpec.StandardSheet.InformationSheet(
                title = "Title".toTextSpec(),
                description = "Description".toTextSpec(),
                closeAction = informationSheetActionSpec(
                    label = "Close"
                )
            )

        val titleDescriptionLink =
            SheetSpec.StandardSheet.InformationSheet(
                title = "Title".toTextSpec(),
                description = "Description".toTextSpec(),
                linkAction = sheetAction("Learn more"),
                closeAction = informationSheetActionSpec(
                    label = "Close"
                )
            )

        val artworkTitleDescriptionLink =
            SheetSpec.StandardSheet.InformationSheet(
                title = "Title".toTextSpec(),
                description = "Description".toTextSpec(),
                linkAction = sheetAction("Learn more"),
                artwork = ItemPlaceholderSpec(),
                closeAction = informationSheetActionSpec(
                    label = "Close"
                )
            )

        val artworkDescription =
            SheetSpec.StandardSheet.InformationSheet(
                description = "Description".toTextSpec(),
                artwork = ItemPlaceholderSpec(),
                closeAction = informationSheetActionSpec(
                    label = "Close"
                )
            )

        val artworkTitleDescription =
            SheetSpec.StandardSheet.InformationSheet(
                title = "Title".toTextSpec(),
                description = "Description".toTextSpec(),
                artwork = ItemPlaceholderSpec(),
                closeAction = informationSheetActionSpec(
                    label = "Close"
                )
            )

        /**
         * Sets every optional field at once. The primary action overrides the default Secondary
         * button type with Primary, so it stands apart from the close button.
         */
        val all =
            SheetSpec.StandardSheet.InformationSheet(
                title = "Title".toTextSpec(),
                description = "Description".toTextSpec(),
                disclaimer = "* This is a disclaimer".toTextSpec(),
                artwork = ItemPlaceholderSpec(),
                linkAction = sheetAction("Learn more"),
                closeAction = informationSheetActionSpec(
                    label = "Close"
                ),
                primaryAction = informationSheetActionSpec(
                    label = "Shop now",
                    type = ButtonType.Primary
                )
            )
    }

    /**
     * Only the first entry starts selected, because isSelected is index == 0. Labels are numbered
     * from 1, so index 0 reads "Selection 1".
     */
    object Selection {
        val selectionsOnly =
            SheetSpec.StandardSheet.SelectionSheet(
                selectionItems = List(6) { index ->
                    SheetSpec.Selection(
                        label = "Selection ${index + 1}".toTextSpec(),
                        isSelected = index == 0,
                        onSelected = {},
                    )
                },
                secondaryAction = sheetAction("Close"),
            )

        /**
         * Twenty entries instead of six, enough rows to exercise the sheet at its height limit, as
         * the MaxHeight name suggests.
         */
        val selectionsOnlyMaxHeight =
            SheetSpec.StandardSheet.SelectionSheet(
                selectionItems = List(20) { index ->
                    SheetSpec.Selection(
                        label = "Selection ${index + 1}".toTextSpec(),
                        isSelected = index == 0,
                        onSelected = {},
                    )
                },
                secondaryAction = sheetAction("Close"),
            )


        /**
         * Each row gets its own placeholder with a 4.dp corner radius. The other fields match
         * selectionsOnly.
         */
        val selectionsWithImages =
            SheetSpec.StandardSheet.SelectionSheet(
                selectionItems = List(6) { index ->
                    SheetSpec.Selection(
                        label = "Selection ${index + 1}".toTextSpec(),
                        isSelected = index == 0,
                        imageSlot = ItemPlaceholderSpec(
                            cornerRadius = 4.dp
                        ),
                        onSelected = {},
                    )
                },
                secondaryAction = sheetAction("Close"),
            )

        /**
         * Combines the twenty-row list with per-row images.
         */
        val selectionsWithImagesMaxHeight =
            SheetSpec.StandardSheet.SelectionSheet(
                selectionItems = List(20) { index ->
                    SheetSpec.Selection(
                        label = "Selection ${index + 1}".toTextSpec(),
                        isSelected = index == 0,
                        imageSlot = ItemPlaceholderSpec(
                            cornerRadius = 4.dp
                        ),
                        onSelected = {},
                    )
                },
                secondaryAction = sheetAction("Close"),
            )
    }

    /**
     * Five numbered actions, "Action 1" through "Action 5", each with a no-op click, plus a
     * separate close action.
     */
    object Action {
        val actionsOnly =
            SheetSpec.StandardSheet.ActionSheet(
                actions = List(5) { index -> sheetAction("Action ${index + 1}") },
                secondaryAction = sheetAction("Close"),
            )

        /**
         * Every action shares the same PlaceholderIcon instance.
         */
        val actionsWithIcons =
            SheetSpec.StandardSheet.ActionSheet(
                actions = List(5) { index -> sheetAction("Action ${index + 1}", icon = PlaceholderIcon) },
                secondaryAction = sheetAction("Close"),
            )

        val descriptionActions =
            SheetSpec.StandardSheet.ActionSheet(
                description = "Description".toTextSpec(),
                actions = List(5) { index ->
                    sheetAction("Action ${index + 1}")
                },
                secondaryAction = sheetAction("Close"),
            )

        val descriptionActionsWithIcons =
            SheetSpec.StandardSheet.ActionSheet(
                description = "Description".toTextSpec(),
                actions = List(5) { index -> sheetAction("Action ${index + 1}", icon = PlaceholderIcon) },
                secondaryAction = sheetAction("Close"),
            )

    }
}
