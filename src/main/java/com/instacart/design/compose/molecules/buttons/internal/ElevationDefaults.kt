package com.instacart.design.compose.molecules.buttons.internal

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

/**
 * Picks elevation animation specs per interaction. A null result means the interaction gets no
 * dedicated spec.
 */
internal object ElevationDefaults {
    /**
     * Press, drag start, hover enter and focus all share the same incoming spec. Any other
     * interaction, including their end or cancel events, returns null.
     */
    fun incomingAnimationSpecForInteraction(interaction: Interaction): AnimationSpec<Dp>? {
        return when (interaction) {
            is PressInteraction.Press -> { DefaultIncomingSpec }
            is DragInteraction.Start -> { DefaultIncomingSpec }
            is HoverInteraction.Enter -> { DefaultIncomingSpec }
            is FocusInteraction.Focus -> { DefaultIncomingSpec }
            else -> null
        }
    }

    /**
     * Only hover differs on the way out, using its own spec. The other three start interactions
     * share the default outgoing spec.
     */
    fun outgoingAnimationSpecForInteraction(interaction: Interaction): AnimationSpec<Dp>? {
        return when (interaction) {
            is PressInteraction.Press -> DefaultOutgoingSpec
            is DragInteraction.Start -> DefaultOutgoingSpec
            is HoverInteraction.Enter -> HoveredOutgoingSpec
            is FocusInteraction.Focus -> DefaultOutgoingSpec
            else -> null
        }
    }
}
