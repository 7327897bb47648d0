package com.instacart.design.compose.foundation.loading.spec

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Colour and size of the three loading dots.
 */
@Immutable
data class LoadingDotsSpec(
    val contentColor: ColorSpec,
    val size: Size = Size.regular,
) {
    /**
     * Dot radius and the distance between neighbouring dot centers.
     */
    @Immutable
    data class Size(
        val circleRadius: Dp,
        val circleSpacing: Dp,
    ) {
        companion object {
            /**
             * Spacing is three times the radius, so the gap between dots equals the radius. For
             * example, 12dp between centres minus two 4dp radii leaves a 4dp gap.
             */
            val regular = Size(circleRadius = 4.dp, circleSpacing = 12.dp)
            /**
             * The same ratio holds here: 9dp minus 2 × 3dp leaves a 3dp gap.
             */
            val small = Size(circleRadius = 3.dp, circleSpacing = 9.dp)
        }
    }
}
