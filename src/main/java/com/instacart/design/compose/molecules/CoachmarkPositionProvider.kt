package com.instacart.design.compose.molecules

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.molecules.specs.CoachmarkPosition

/**
 * Popup position provider for a coachmark. As a data class, a new provider that compares equal to
 * the old one leaves the popup position unchanged, while a changed field triggers repositioning.
 */
internal data class CoachmarkPositionProvider(
    val preferredPosition: CoachmarkPosition,
    val screenInsets: ScreenInsets,
    val density: Density,
    val onPositionCalculated: (anchorBounds: IntRect, coachmarkBounds: IntRect) -> Unit = { _, _ -> }
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Dp values are converted to whole pixels here because the popup offset must be an
        // IntOffset.
        val verticalOffsetPx = with(density) { CoachmarkVerticalOffset.roundToPx() }
        val arrowHeightPx = with(density) { CoachmarkArrowHeight.roundToPx() }
        val keylinePx = with(density) { keyline.roundToPx() }

        val offsetX = popupX(anchorBounds, windowSize.width, popupContentSize.width, keylinePx)

        val offsetY = popupY(
            preferredPosition,
            windowSize.height,
            screenInsets,
            anchorBounds,
            popupContentSize.height,
            arrowHeightPx,
            verticalOffsetPx
        )
        // The callback receives the coachmark's final window rectangle, which is the returned
        // offset plus the content size, so callers can position the arrow against the anchor.
        onPositionCalculated.invoke(
            anchorBounds, IntRect(
                offsetX,
                offsetY,
                offsetX + popupContentSize.width,
                offsetY + popupContentSize.height
            )
        )
        return IntOffset(offsetX, offsetY)
    }
}
