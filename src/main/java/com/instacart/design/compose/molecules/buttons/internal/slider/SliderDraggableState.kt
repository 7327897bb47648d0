package com.instacart.design.compose.molecules.buttons.internal.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.coroutineScope

/**
 * Draggable state of the slider thumb: every delta, from a finger or from an animation run inside
 * [drag], goes to [onDelta]; [isDragging] is true while a drag holds the state.
 */
internal class SliderDraggableState(
    val onDelta: (Float) -> Unit
) : DraggableState {

    /**
     * Only drag() changes this value, and observers recompose when a drag starts or ends.
     */
    var isDragging by mutableStateOf(false)
        private set

    /**
     * This is created once and reused for every drag. dragBy passes pixels straight to onDelta,
     * with no clamping here.
     */
    private val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float): Unit = onDelta(pixels)
    }

    /**
     * A new drag of equal or higher priority cancels the running one. A lower-priority drag fails
     * instead.
     */
    private val scrollMutex = MutatorMutex()

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ): Unit = coroutineScope {
        // The reset sits in finally, so the flag also clears when the drag is cancelled or throws.
        isDragging = true
        try {
            scrollMutex.mutateWith(dragScope, dragPriority, block)
        } finally {
            isDragging = false
        }
    }

    /**
     * This skips the mutex and isDragging, so deltas reach onDelta even while a drag is running.
     */
    override fun dispatchRawDelta(delta: Float) {
        return onDelta(delta)
    }
}
