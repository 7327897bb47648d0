package com.instacart.design.compose.organisms

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.backgroundColor
import com.instacart.design.compose.atoms.icons.IdentifierIcons
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.internal.SteppedIndicator
import com.instacart.design.compose.organisms.specs.progress.ProgressIndicatorSpec

@Composable
fun ProgressIndicator(
    spec: ProgressIndicatorSpec,
    modifier: Modifier = Modifier
) {
    // Each spec variant maps to exactly one layout, and the caller's modifier goes to whichever
    // one is chosen.
    when (spec) {
        is ProgressIndicatorSpec.Standard -> StandardIndicator(
            progress = spec.progress,
            modifier = modifier,
            label = spec.label,
        )

        is ProgressIndicatorSpec.BagScan -> BagScanIndicator(
            progress = spec.progress,
            color = spec.color,
            icon = spec.icon,
            label = spec.label,
            modifier = modifier,
        )

        is ProgressIndicatorSpec.Stepped -> SteppedIndicator(
            spec = spec,
            modifier = modifier,
        )
    }
}

@Composable
private fun StandardIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    label: TextSpec? = null,
) {
    val backgroundColor = StandardBackgroundColor.value()
    val foregroundColor = StandardForegroundColor.value()

    Row(
        modifier = modifier.padding(horizontal = keyline, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // progressSemantics passes progress to accessibility services; weight(1f) lets the bar
        // take the space the label leaves in the row.
        Canvas(
            modifier = Modifier
                .progressSemantics(progress)
                .weight(1f)
                .height(StandardHeight)
        ) {
            // The track is drawn first so the foreground bar painted next lands on top of it.
            drawBackground(backgroundColor)
            drawIndicator(progress, foregroundColor)
        }

        // With no label, the Canvas takes the whole row width through its weight.
        label?.apply {
            Text(
                text = label,
                style = TextStyleSpec.bodySmall2,
                color = ColorSpec.SystemGrayscale70.value(),
            )
        }
    }
}

/**
 * Reuses the bar drawing at fraction 1, so the track always gets the same height and corner radius
 * as the bar.
 */
private fun DrawScope.drawBackground(color: Color) {
    drawIndicator(
        fraction = 1f,
        color = color,
    )
}

/**
 * Scales only the width by fraction and keeps the full height, so fraction 1 draws the whole
 * track; e.g. width 200px at 0.5 draws a 100px bar. The shared corner radius rounds both the track
 * and the bar the same way.
 */
private fun DrawScope.drawIndicator(fraction: Float, color: Color) {
    val progressSize = Size(width = size.width * fraction, height = size.height)

    drawRoundRect(
        color = color,
        size = progressSize,
        cornerRadius = CornerRadius(StandardRadius.toPx(), StandardRadius.toPx()),
    )
}

@Composable
private fun BagScanIndicator(
    progress: Float,
    label: LabelSpec,
    color: ColorSpec,
    modifier: Modifier = Modifier,
    icon: IconSlot? = null,
) {
    val backgroundColor = color.value()

    Box(modifier = modifier.padding(horizontal = keyline, vertical = 12.dp)) {
        Canvas(
            modifier = Modifier
                .progressSemantics(progress)
                .height(BagScanHeight)
                .fillMaxWidth()
        ) {
            // Both rectangles split the canvas width at this x, so the strong and faint parts meet
            // without overlap; e.g. width 300px at progress 0.6 gives 180px strong and 120px faint
            // starting at x=180.
            val progressWidth = size.width * progress

            // Completed part is drawn stronger than the remaining part
            drawBackground(
                color = backgroundColor,
                alpha = BagScanProgressAlpha,
                size = size.copy(width = progressWidth),
            )

            // The remaining part starts at progressWidth and spans the leftover width, so the two
            // rectangles together always cover exactly the full width for any progress from 0 to
            // 1.
            drawBackground(
                color = backgroundColor,
                alpha = BagScanBackgroundAlpha,
                size = size.copy(width = size.width * (1f - progress)),
                topLeft = Offset(progressWidth, 0f),
            )
        }

        // Centered over the canvas inside the Box, so the icon and label sit on top of the 40dp
        // band rather than below it.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = keyline, vertical = 8.dp),
        ) {
            if (icon != null) {
                IconBox(
                    iconSlot = icon,
                    modifier = Modifier.size(BagScanIconSize),
                )
            }

            // Kept to one line with an ellipsis so long labels don't grow past the band behind
            // them.
            Text(
                text = label.text,
                style = TextStyleSpec.bodyMedium1,
                color = label.color.value(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Uses square corners and a separate alpha, unlike the Standard track, so one base color can give
 * both the strong and faint bands.
 */
private fun DrawScope.drawBackground(
    color: Color,
    alpha: Float,
    size: Size,
    topLeft: Offset = Offset.Zero,
) {
    drawRect(
        color = color,
        topLeft = topLeft,
        size = size,
        alpha = alpha,
    )
}

@Preview
@Composable
private fun StandardPreview() {
    ProgressIndicator(
        spec = ProgressIndicatorSpec.Standard(
            progress = 0.5F,
            label = "Label".toTextSpec(),
        ),
        modifier = Modifier.background(backgroundColor())
    )
}

@Preview
@Composable
private fun BagScanPreview() {
    ProgressIndicator(
        spec = ProgressIndicatorSpec.BagScan(
            progress = 0.6F,
            label = LabelSpec(
                "3 of 5 done".toTextSpec(),
                ColorSpec.BrandPrimaryExtraDark
            ),
            icon = IdentifierIcons.E,
        ),
        modifier = Modifier.background(backgroundColor())
    )
}

/**
 * The completed part is three times as opaque as the remainder (0.15 vs 0.05) over the same color.
 */
private const val BagScanProgressAlpha = 0.15F

private const val BagScanBackgroundAlpha = 0.05F

private val BagScanHeight = 40.dp

private val BagScanIconSize = 24.dp

private val StandardBackgroundColor = ColorSpec.SystemGrayscale20

private val StandardForegroundColor = ColorSpec.BrandPrimaryRegular

private val StandardHeight = 4.dp

private val StandardRadius = 4.dp
