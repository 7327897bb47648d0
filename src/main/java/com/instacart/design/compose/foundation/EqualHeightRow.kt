package com.instacart.design.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

private val ItemSpacing = 8.dp

/**
 * Places its children side by side in equal-width slots, all as tall as the tallest child.
 */
@Composable
fun EqualHeightRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        if (measurables.isEmpty()) {
            // With no children, the row takes the smallest allowed size and places nothing.
            return@Layout layout(constraints.minWidth, constraints.minHeight) {}
        }
        val spacing = ItemSpacing.roundToPx()
        val totalSpacing = spacing * (measurables.size - 1)
        // Example: 3 children, maxWidth 300 px and 8 px spacing give (300 - 16) / 3 = 94 px per
        // slot. Integer division drops the remainder.
        val itemWidth = if (constraints.hasBoundedWidth) {
            ((constraints.maxWidth - totalSpacing) / measurables.size).coerceAtLeast(0)
        } else {
            // When the width is unbounded, as in a horizontal scroll, each slot takes the widest
            // child's preferred width.
            measurables.maxOf { it.maxIntrinsicWidth(constraints.maxHeight) }
        }
        // Intrinsic heights are queried before measuring because each child may be measured only
        // once, at the final fixed size.
        val height = measurables.maxOf { it.maxIntrinsicHeight(itemWidth) }
            .coerceIn(constraints.minHeight, constraints.maxHeight)
        val placeables = measurables.map { it.measure(Constraints.fixed(itemWidth, height)) }
        val width = (itemWidth * placeables.size + totalSpacing)
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(index * (itemWidth + spacing), 0)
            }
        }
    }
}
