package com.instacart.design.compose.organisms.specs.progress

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Sealed, so a `when` over a spec must cover all three variants. Adding a variant breaks every
 * exhaustive `when` until it is handled.
 */
sealed interface ProgressIndicatorSpec {

    data class Standard(
        val progress: Float,
        val label: TextSpec? = null
    ) : ProgressIndicatorSpec

    data class BagScan(
        val progress: Float,
        val label: LabelSpec,
        val color: ColorSpec = ColorSpec.SystemSuccessRegular,
        val icon: IconSlot? = null
    ) : ProgressIndicatorSpec

    /**
     * Here progress counts whole steps as an Int, unlike the Float in the other variants, and
     * maxSteps defaults to five.
     */
    data class Stepped(
        val progress: Int,
        val label: TextSpec? = null,
        val contentDescription: TextSpec? = null,
        val maxSteps: Int = 5,
        val activeColor: ColorSpec = ColorSpec.BrandPrimaryRegular,
        val inactiveColor: ColorSpec = ColorSpec.SystemGrayscale20
    ) : ProgressIndicatorSpec
}
