package com.instacart.design.compose.organisms

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Stateless, so one shared instance serves every expanded stepper; rows are laid out as a column
 * of equal width.
 */
internal object ExpandedStepperMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult = columnWithEqualWidthRows(measurables, constraints)
}
