package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType

sealed class SheetSpec {
    sealed class StandardSheet : SheetSpec() {
        data class ActionSheet(
            val description: TextSpec? = null,
            val actions: List<Action>,
            val secondaryAction: Action,
            val onDismissRequest: (() -> Unit)? = null,
        ) : StandardSheet() {

            companion object {
                /**
                 * The require message spells out the number, so changing this value means changing
                 * that message as well.
                 */
                private const val maxActions = 5
            }

            /**
             * Construction fails with IllegalArgumentException when more than maxActions entries
             * are passed. Exactly 5 is accepted and an empty list is accepted too. The secondary
             * action is not counted toward the limit.
             */
            init {
                require(actions.size <= maxActions) {
                    "Action Sheets support at most 5 actions."
                }
            }
        }

        data class SelectionSheet(
            val selectionItems: List<Selection>,
            val secondaryAction: Action,
            val onDismissRequest: (() -> Unit)? = null,
        ) : StandardSheet()

        data class InformationSheet(
            val title: TextSpec? = null,
            val description: RichTextSpec,
            val descriptionTextStyleSpec: TextStyleSpec = TextStyleSpec.bodyLarge2,
            val disclaimer: TextSpec? = null,
            val linkAction: Action? = null,
            val artwork: ContentSlot? = null,
            val closeAction: ActionSpec? = null,
            val primaryAction: ActionSpec? = null,
            val onDismissRequest: (() -> Unit)? = null,
        ) : StandardSheet() {
            /**
             * Without an explicit type, the action renders as ButtonType.Secondary.
             */
            data class ActionSpec(
                val action: Action,
                val type: ButtonType = ButtonType.Secondary,
            )
        }

        data class ConfirmationSheet(
            val title: TextSpec? = null,
            val description: TextSpec,
            val actionSpec: ActionSpec,
            val onDismissRequest: (() -> Unit)? = null,
        ) : StandardSheet() {
            /**
             * Sealed, so a confirmation sheet has exactly one emphasised action, primary or
             * detrimental, and never both. Either way it has a secondary action.
             */
            sealed class ActionSpec {
                abstract val secondaryAction: Action

                data class Primary(
                    override val secondaryAction: Action,
                    val primaryAction: Action,
                ) : ActionSpec()

                data class Detrimental(
                    override val secondaryAction: Action,
                    val detrimentalAction: Action,
                ) : ActionSpec()
            }
        }
    }

    /**
     * Data class equality compares onClick by lambda reference, so two labels built with fresh
     * lambdas are never equal.
     */
    data class Action(
        val label: TextSpec,
        val iconSlot: IconSlot? = null,
        val onClick: () -> Unit,
    )

    data class Selection(
        val label: TextSpec,
        val isSelected: Boolean,
        val imageSlot: ContentSlot? = null,
        val onSelected: () -> Unit,
    )
}
