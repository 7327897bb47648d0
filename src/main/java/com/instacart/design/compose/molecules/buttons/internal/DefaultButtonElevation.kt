package com.instacart.design.compose.molecules.buttons.internal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.molecules.buttons.ButtonElevation

/**
 * Rising to a pressed, hovered or focused elevation.
 */
internal val DefaultIncomingSpec = TweenSpec<Dp>(
    durationMillis = 120,
    easing = FastOutSlowInEasing
)

/**
 * Falling back from a pressed or focused elevation.
 */
internal val DefaultOutgoingSpec = TweenSpec<Dp>(
    durationMillis = 150,
    easing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f)
)

/**
 * Falling back from a hovered elevation, a little quicker than the default.
 */
internal val HoveredOutgoingSpec = TweenSpec<Dp>(
    durationMillis = 120,
    easing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f)
)

/**
 * The [ButtonElevation] built by ButtonDefaults.elevation: the latest press, hover or focus of the
 * interaction source picks the elevation, animated with [ElevationDefaults]' specs; a disabled
 * button snaps to its disabled elevation.
 */
@Stable
internal class DefaultButtonElevation(
    private val defaultElevation: Dp,
    private val pressedElevation: Dp,
    private val disabledElevation: Dp,
    private val hoveredElevation: Dp,
    private val focusedElevation: Dp,
) : ButtonElevation {
    @Composable
    override fun elevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp> {
        // This holds interactions that are still in progress, in arrival order. Each end event
        // removes its matching start, so the last entry is the most recent one still in progress.
        val interactions = remember { mutableStateListOf<Interaction>() }
        // This is keyed on the source, so collection restarts when a different source is passed
        // in.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
        }

        // The most recent ongoing interaction wins. Pressing while hovered gives the pressed
        // elevation, and releasing falls back to the hovered one.
        val interaction = interactions.lastOrNull()
        // A disabled button ignores all interactions.
        val target = if (!enabled) {
            disabledElevation
        } else {
            when (interaction) {
                is PressInteraction.Press -> pressedElevation
                is HoverInteraction.Enter -> hoveredElevation
                is FocusInteraction.Focus -> focusedElevation
                else -> defaultElevation
            }
        }

        // The value starts at the first target without animating. Later targets go through the
        // effect below.
        val animatable = remember { Animatable(target, Dp.VectorConverter) }
        // This is keyed on target only. enabled is read inside, and a change of enabled restarts
        // the effect only when it also moves the target.
        LaunchedEffect(target) {
            if (!enabled) {
                animatable.snapTo(target)
            } else {
                // The interaction the elevation is leaving picks the outgoing spec; the one it is
                // entering picks the incoming spec.
                val lastInteraction = when (animatable.targetValue) {
                    // The match is by value, and the first equal branch wins. If pressedElevation
                    // equals hoveredElevation, leaving a hover uses the press's outgoing spec.
                    pressedElevation -> PressInteraction.Press(Offset.Zero)
                    hoveredElevation -> HoverInteraction.Enter()
                    focusedElevation -> FocusInteraction.Focus()
                    else -> null
                }
                // Moving into any interaction, even straight from another one, uses that
                // interaction's incoming spec. The outgoing spec is used only when no interaction
                // remains.
                val spec = if (interaction != null) {
                    ElevationDefaults.incomingAnimationSpecForInteraction(interaction)
                } else {
                    lastInteraction?.let { ElevationDefaults.outgoingAnimationSpecForInteraction(it) }
                }
                // With no spec, meaning no interaction now and no old target matched, the value
                // jumps to the target instead of animating.
                if (spec != null) animatable.animateTo(target, spec) else animatable.snapTo(target)
            }
        }
        // Callers read an animated State, so they recompose on each animation frame.
        return animatable.asState()
    }
}
