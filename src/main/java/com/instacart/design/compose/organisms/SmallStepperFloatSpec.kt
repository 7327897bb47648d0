package com.instacart.design.compose.organisms

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

/**
 * Gives a default spring for every Boolean transition segment, whatever the segment or index.
 */
object SmallStepperFloatSpec : (Transition.Segment<Boolean>, Composer, Int) -> SpringSpec<Float> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, index: Int): SpringSpec<Float> {
        // The start and end calls must stay paired around the spring call, or the composer's group
        // structure becomes unbalanced.
        composer.startReplaceableGroup(-87748792)
        val spec = spring<Float>()
        composer.endReplaceableGroup()
        return spec
    }
}
