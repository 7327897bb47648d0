package com.instacart.design.compose.organisms.stepper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.Pill
import com.instacart.design.compose.molecules.PillHeight
import com.instacart.design.compose.organisms.specs.SmallStepperSpec
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
internal fun QuantityTypePicker(
    picker: SmallStepperSpec.QuantityTypePicker
) {
    Layout(
        content = {
            Pill(picker.startType, Modifier.padding(end = 2.dp))
            Pill(picker.endType, Modifier.padding(start = 2.dp))
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp, bottom = 6.dp)
            .padding(horizontal = 6.dp),
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                return layoutPickers(measurables, constraints)
            }
        }
    )
}

/**
 * Lays out the two pickers to occupy equal width. Each picker takes half the fixed width of the
 * layout constraints, or the larger of the two pickers' minimum intrinsic widths if the
 * constraints are not fixed.
 */
private fun MeasureScope.layoutPickers(
    measurables: List<Measurable>,
    constraints: Constraints
): MeasureResult {
    // Assumes exactly two children in content order, start pill then end pill. Fewer children
    // throws an IndexOutOfBoundsException.
    val startPicker = measurables[0]
    val endPicker = measurables[1]
    val pillHeightPx = PillHeight.toPx().roundToInt()
    // Intrinsic widths are queried at the pill height, so the text wraps the same way it will when
    // it is measured.
    val startWidth = startPicker.minIntrinsicWidth(pillHeightPx)
    val endWidth = endPicker.minIntrinsicWidth(pillHeightPx)
    // Only an exact, bounded width is split. Otherwise both pills take the wider intrinsic width,
    // so neither label is clipped and the halves stay equal.
    val width = if (constraints.hasFixedWidth && constraints.hasBoundedWidth) {
        // Integer division drops a pixel on odd widths. For example, minWidth 301 gives 150 per
        // pill and a 300px layout.
        constraints.minWidth / 2
    } else {
        max(startWidth, endWidth)
    }

    // Both pills get the same fixed size, and any incoming height constraint is ignored.
    val pillConstraints = Constraints.fixed(width, pillHeightPx)
    val startPlaceable = startPicker.measure(constraints = pillConstraints)
    val endPlaceable = endPicker.measure(constraints = pillConstraints)

    // The total is width * 2, which can be one pixel under constraints.minWidth when that width is
    // odd.
    return layout(width * 2, pillHeightPx) {
        // Place the composable at the start of the container
        startPlaceable.place(x = 0, y = 0)
        // Place the composable at the end of the container
        endPlaceable.place(x = width * 2 - width, y = 0)
    }
}
