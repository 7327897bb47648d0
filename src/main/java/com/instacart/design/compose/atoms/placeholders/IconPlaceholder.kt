package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Circle radius is 5/12 of the smaller side, so on the default 24dp canvas it is 10dp (20dp
 * across), leaving a 2dp margin on each side.
 */
private const val IconRadiusFraction = 5f / 12f
private val DefaultIconSize = 24.dp

@Composable
fun IconPlaceholder(
    color: ColorSpec,
    modifier: Modifier = Modifier
) {
    IconPlaceholder(color = color.value(), modifier = modifier)
}

@Composable
fun IconPlaceholder(
    color: Color,
    modifier: Modifier = Modifier
) {
    // The modifier's own size comes first, so a caller's size wins over the 24dp default applied
    // after it.
    Canvas(modifier = modifier.size(DefaultIconSize)) {
        drawCircle(color = color, radius = size.minDimension * IconRadiusFraction)
    }
}

@Preview
@Composable
private fun PlaceholderIconLightPreview() {
    IconPlaceholder(color = ColorSpec.SystemGrayscale30)
}

@Preview
@Composable
private fun PlaceholderIconDarkPreview() {
    IconPlaceholder(color = ColorSpec.SystemGrayscale70)
}
