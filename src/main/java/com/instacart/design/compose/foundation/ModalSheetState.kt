package com.instacart.design.compose.foundation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalDensity

/**
 * Whether a ModalSheetLayout's sheet is hidden or shown.
 */
enum class ModalSheetValue {
    Hidden,
    Expanded,
}

/**
 * State of a ModalSheetLayout. The material sheet state behind it needs the screen density, so it
 * is made when the layout first composes; show and hide act on it from then on.
 */
@Stable
class ModalSheetState(private val initialValue: ModalSheetValue) {

    private var sheetState: ModalBottomSheetState? = null

    internal val state: ModalBottomSheetState
        @Composable get() {
            val density = LocalDensity.current
            // The first read creates and caches the material state. Later reads return the cached
            // state even if density has changed.
            return sheetState ?: ModalBottomSheetState(
                initialValue = when (initialValue) {
                    ModalSheetValue.Hidden -> ModalBottomSheetValue.Hidden
                    ModalSheetValue.Expanded -> ModalBottomSheetValue.Expanded
                },
                density = density,
                isSkipHalfExpanded = true,
            ).also { sheetState = it }
        }

    /**
     * Before the layout first composes there is no sheet state, so show and hide do nothing.
     */
    suspend fun show() {
        sheetState?.show()
    }

    suspend fun hide() {
        sheetState?.hide()
    }
}
