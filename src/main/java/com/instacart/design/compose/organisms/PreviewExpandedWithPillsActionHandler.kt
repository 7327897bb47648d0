package com.instacart.design.compose.organisms

import com.instacart.design.compose.organisms.specs.SmallStepperSpec

/**
 * Ignores every stepper action so that previews render without state changes.
 */
internal object PreviewExpandedWithPillsActionHandler : (SmallStepperSpec.Action) -> Unit {
    override fun invoke(action: SmallStepperSpec.Action) {}
}
