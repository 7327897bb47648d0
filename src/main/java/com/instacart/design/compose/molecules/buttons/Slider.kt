package com.instacart.design.compose.molecules.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.foundation.vibrator.EffectTypeCompat
import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.Vibrator
import com.instacart.design.compose.foundation.vibrator.rememberVibrator
import com.instacart.design.compose.molecules.buttons.internal.slider.SliderDraggableState
import com.instacart.design.compose.molecules.buttons.internal.slider.SliderImpl
import com.instacart.design.compose.molecules.buttons.internal.slider.sliderSemantics
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import kotlinx.coroutines.launch
import kotlin.math.abs

private val GraceValue = 0.9f
private val TickFractions = listOf(Anchor.Start.value, Anchor.Grace.value, Anchor.End.value)
private val ValueRange = 0f..1f
private val MainBoxRoundedPadding = 13.dp
private val ThumbRadius = 20.dp

@Composable
fun Slider(
    spec: SliderSpec,
    modifier: Modifier = Modifier,
    keyline: Dp = com.instacart.design.compose.atoms.Keyline,
    fillWidth: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The slider starts at the end while loading and at the start otherwise.
    val value = remember { mutableStateOf(if (spec.loading) 1f else 0f) }
    val sliderModifier = modifier
        .requiredSizeIn(
            minWidth = ThumbRadius * 2,
            minHeight = ThumbRadius * 2
        )
        .sliderSemantics(
            TickFractions,
            spec.enabled,
            value,
            ValueRange,
            Anchor.values().size
        )
        .focusable(spec.enabled, interactionSource)
        .padding(start = keyline, end = keyline)
    BoxWithConstraints(modifier = if (fillWidth) sliderModifier.fillMaxWidth() else sliderModifier) {
        /**
         * This function is used to convert the current offset to the user value
         */
        fun scaleToUserValue(
            minPx: Float,
            maxPx: Float,
            offset: Float
        ) = scale(minPx, maxPx, offset, ValueRange.start, ValueRange.endInclusive)

        /**
         * This function is used to convert the users value to offset
         */
        fun scaleToOffset(
            min: Float,
            max: Float,
            userValue: Float
        ) = scale(ValueRange.start, ValueRange.endInclusive, userValue, min, max)

        val layoutDirection = LocalLayoutDirection.current
        val isRtl = layoutDirection == LayoutDirection.Rtl
        val density = LocalDensity.current
        // The track width leaves room for the rounded padding so the thumb never runs past the box
        // edge.
        val maxWidthPx = constraints.maxWidth - with(density) { MainBoxRoundedPadding.toPx() }
        val scope = rememberCoroutineScope()
        val minPx = 0f
        val maxPx = maxWidthPx
        val offset = remember {
            mutableStateOf(
                scaleToOffset(
                    min = minPx,
                    max = maxPx,
                    userValue = value.value
                )
            )
        }
        // Rebuilt when the width changes so the clamp and scaling use the current maxPx; each
        // delta clamps the offset to the track before value is derived from it, so value stays
        // within 0..1.
        val dragState = remember(maxWidthPx) {
            SliderDraggableState { delta ->
                offset.value = (offset.value + delta).coerceIn(minPx, maxPx)
                value.value = scaleToUserValue(minPx, maxPx, offset.value)
            }
        }

        val graceValuePx = Anchor.Grace.anchorToPx(minPx, maxPx)
        Vibrate(
            sliderProgress = offset.value,
            graceValuePx = graceValuePx
        )

        //Auto finish dragging
        LaunchedEffect(key1 = spec.loading) {
            scope.launch {
                // Loading drives the thumb to the end and clearing it returns the thumb to the
                // start, starting with no velocity.
                val target = if (spec.loading) maxPx else minPx
                animateToTarget(spec, dragState, offset.value, target, 0f)
            }
        }

        // Holding the lambda in updated state lets the remembered onDragStopped call the latest
        // closure with current bounds and offset.
        val gestureEnd = rememberUpdatedState(
            newValue = { velocity: Float ->
                val current = offset.value
                val target = snapValueToTick(current, minPx, maxPx)
                if (current != target) {
                    scope.launch {
                        animateToTarget(spec, dragState, current, target, velocity)
                    }
                }
            }
        )
        val coercedValue = value.value.coerceIn(ValueRange.start, ValueRange.endInclusive)
        val fraction = calcFraction(ValueRange.start, ValueRange.endInclusive, coercedValue)
        val drag = Modifier.draggable(
            state = dragState,
            orientation = Orientation.Horizontal,
            enabled = spec.enabled,
            interactionSource = interactionSource,
            startDragImmediately = dragState.isDragging,
            onDragStopped = remember(gestureEnd) {
                { velocity: Float ->
                    gestureEnd.value.invoke(velocity)
                }
            },
            reverseDirection = isRtl
        )
        SliderImpl(
            spec = spec,
            enabled = spec.enabled,
            positionFraction = fraction,
            width = maxWidthPx,
            sliderValue = value.value,
            modifier = drag,
            interactionSource = interactionSource
        )
    }
}

/**
 * This function will always reset the slider to two states
 * - Start Anchor
 * - OR, the end Anchor
 * Based on the grace threshold value and the currentOffset
 */
internal fun snapValueToTick(currentOffset: Float, minPx: Float, maxPx: Float): Float {
    // Example: with minPx 0 and maxPx 300 the threshold is the grace anchor's pixel position; an
    // offset at or past it snaps to 300, anything below it to 0.
    val graceThreshold = abs(Anchor.Grace.anchorToPx(minPx, maxPx))
    return if (currentOffset >= graceThreshold) {
        lerp(minPx, maxPx, Anchor.End.value)
    } else {
        lerp(minPx, maxPx, 0f)
    }
}

private fun scale(
    a1: Float,
    b1: Float,
    x: Float,
    a2: Float,
    b2: Float
) = lerp(a2, b2, calcFraction(a1, b1, x))

private fun calcFraction(a: Float, b: Float, pos: Float) =
    (if (b - a == 0f) 0f else (pos - a) / (b - a)).coerceIn(0f, 1f)

/**
 * This function is used to animate the slider into the [targetValue]
 */
internal suspend fun animateToTarget(
    spec: SliderSpec,
    draggableState: DraggableState,
    current: Float,
    targetValue: Float,
    velocity: Float
): Unit = draggableState.drag {
    // The animation reports absolute positions but dragBy takes deltas, so the last applied
    // position is kept to turn each frame into a difference.
    var latestValue = current
    // Running inside drag means the animation holds the draggable's mutation lock, so a new user
    // drag or a later animateToTarget call cancels this one.
    Animatable(current).animateTo(
        targetValue = targetValue,
        animationSpec = spec.animation,
        initialVelocity = velocity
    ) {
        dragBy(this.value - latestValue)
        latestValue = this.value
    }
}

@Composable
private fun Vibrate(
    sliderProgress: Float,
    graceValuePx: Float,
    vibrator: Vibrator = rememberVibrator()
) {
    // The effect is keyed on crossing the threshold, not on the progress itself, so one vibration
    // fires each time the offset moves from below to at or past the grace position, and none while
    // it stays there.
    val graceShouldExecuted = sliderProgress >= graceValuePx
    LaunchedEffect(graceShouldExecuted) {
        if (graceShouldExecuted) {
            vibrator.vibrate(
                VibrationEffectCompat.createPredefined(
                    EffectTypeCompat.DoubleClick
                )
            )
        }
    }
}

@DesignPreviews
@Composable
private fun SliderPreview() {
    DesignTheme {

    }
}
