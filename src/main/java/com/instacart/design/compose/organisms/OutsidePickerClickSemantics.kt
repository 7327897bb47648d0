package com.instacart.design.compose.organisms

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import com.instacart.design.compose.organisms.specs.SmallStepperSpec

/**
 * Spec must be Expanded when the click runs, or the cast throws ClassCastException.
 */
internal class OutsidePickerClickSemantics(
    private val collapseString: String,
    private val spec: SmallStepperSpec,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Reports the click as handled only when an outside-touch callback exists; with none it
        // returns false.
        semantics.onClick(collapseString) {
            (spec as SmallStepperSpec.Expanded).onTouchOutsidePickerBounds?.invoke()?.let { true } ?: false
        }
    }
}
