package com.instacart.design.compose.utils.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * A Shape drawable that draws rounded rect (bubble) with an arrow towards either top or bottom.
 */
data class ArrowedBubbleShape constructor(
    private val cornerSize: Dp,
    private val arrowSpec: ArrowSpec
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(arrowedBubblePath(size, density))
    }

    /**
     * The rounded rect gives up arrowHeight at the arrow's side so the arrow fits within size.
     * Example: height 100px, arrow 8px on top gives a rect from 8 to 100.
     */
    private fun arrowedBubblePath(size: Size, density: Density): Path {
        val arrowPosition = arrowSpec.position
        val arrowWidth: Float
        val arrowHeight: Float
        val arrowOffset: Float
        val cornerRadius: Float
        with(density) {
            arrowWidth = arrowSpec.width.toPx()
            arrowHeight = arrowSpec.height.toPx()
            arrowOffset = arrowSpec.offsetX.toPx()
            cornerRadius = this@ArrowedBubbleShape.cornerSize.toPx()
        }

        val mainPath = Path()
        mainPath.addRoundRect(
            RoundRect(
                rect = Rect(
                    top = if (arrowPosition == ArrowPosition.Top) arrowHeight else 0f,
                    bottom = if (arrowPosition == ArrowPosition.Top) size.height else size.height - arrowHeight,
                    left = 0f,
                    right = size.width
                ),
                cornerRadius = CornerRadius(cornerRadius)
            )
        )

        // The arrow is a triangle whose base sits on the rect edge, spanning offsetX to offsetX +
        // width, with its tip at the outer edge.
        val arrowPath = when (arrowPosition) {
            ArrowPosition.Top -> {
                Path().apply {
                    // The tip is at y 0, half the width along, so top and bottom arrows are
                    // symmetric.
                    moveTo(arrowOffset, arrowHeight)
                    relativeLineTo(arrowWidth / 2, -arrowHeight)
                    relativeLineTo(arrowWidth / 2, arrowHeight)
                    close()
                }
            }

            ArrowPosition.Bottom -> {
                Path().apply {
                    moveTo(arrowOffset, size.height - arrowHeight)
                    relativeLineTo(arrowWidth / 2, arrowHeight)
                    relativeLineTo(arrowWidth / 2, -arrowHeight)
                    close()
                }
            }
        }

        // Union merges the triangle into the rect so the outline is a single shape with no seam
        // along the base.
        return Path.combine(PathOperation.Union, mainPath, arrowPath)
    }
}
