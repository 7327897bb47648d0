package com.instacart.design.compose.organisms

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.Ref
import com.instacart.design.compose.ScreenTouchManager
import com.instacart.design.compose.organisms.specs.SmallStepperSpec

/**
 * Fires the outside-touch callback of an expanded stepper when a screen touch lands outside its
 * window bounds.
 */
internal class ExpandedStepperTouchListener(
    private val layoutCoordinatesRef: Ref<LayoutCoordinates>,
    private val spec: SmallStepperSpec.Expanded,
) : ScreenTouchManager.Listener {
    override fun onTouchEvent(offset: Offset) {
        // Touches are ignored while the layout is not yet set or is detached, since its bounds
        // cannot be read then.
        layoutCoordinatesRef.value.let { layoutCoords ->
            if (layoutCoords != null && layoutCoords.isAttached) {
                // The offset is compared with bounds in window coordinates, so touches must be
                // reported in window space too.
                if (layoutCoords.boundsInWindow().contains(offset)) {
                    // do nothing because the user touched inside the stepper
                } else {
                    // user touched outside the stepper
                    spec.onTouchOutsidePickerBounds?.invoke()
                }
            }
        }
    }
}
