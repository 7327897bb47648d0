package com.instacart.design.compose.molecules.buttons.internal.slider

import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.abs

val SliderHeight = 54.dp
val SliderMinWidth = 144.dp

internal fun Modifier.sliderSemantics(
    tickFractions: List<Float>,
    enabled: Boolean,
    sliderValue: MutableState<Float>,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0
): Modifier {
    val target = sliderValue.value
    // Compared against in setProgress, so an out-of-range current value still counts as unchanged
    // once clamped.
    val coercedValue = target.coerceIn(valueRange.start, valueRange.endInclusive)
    return semantics(
        mergeDescendants = false
    ) {
        if (!enabled) disabled()
        setProgress { targetValue ->
            var newValue = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)

            // Snaps to the nearest tick fraction scaled into valueRange, e.g. ticks 0, 0.5, 1 over
            // 0..10 turn a request of 6 into 5; an empty list keeps the clamped value.
            if (steps > 0) {
                // in discrete mode, adjust progress to the closest allowed step
                val scaledUnit = tickFractions.map {
                    lerp(valueRange.start, valueRange.endInclusive, it)
                }.minByOrNull { abs(it - newValue) } ?: newValue
                newValue = scaledUnit
            }

            // Returning false tells accessibility services the request made no change; the state
            // is left untouched.
            if (newValue == coercedValue) {
                // return false if no change from current.
                false
            } else {
                sliderValue.value = newValue
                true
            }
        }
    }.progressSemantics(sliderValue.value, valueRange, steps)
}
