package com.instacart.design.compose.organisms.internal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.backgroundColor
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.ProgressIndicator
import com.instacart.design.compose.organisms.specs.progress.ProgressIndicatorSpec

private val Height = 4.dp
private val Radius = 4.dp

@Composable
internal fun SteppedIndicator(spec: ProgressIndicatorSpec.Stepped, modifier: Modifier) {
    val activeColor = spec.activeColor.value()
    val inactiveColor = spec.inactiveColor.value()
    val label = spec.label?.value()

    val contentDescription = spec.contentDescription?.value()
    // The fallback description is built from the progress and the step count. It is computed even
    // when an explicit description is given.
    val defaultCd = TextSpec.fromResource(R.string.cd_stepped_progress, listOf(spec.progress, spec.maxSteps)).value()

    Row(
        modifier = modifier
            .padding(horizontal = keyline, vertical = 12.dp)
            // An explicit content description wins; otherwise the step count is read, followed by the label if any
            .clearAndSetSemantics {
                text = contentDescription ?: if (label != null) {
                    // A space keeps the step count and the label from running together when read
                    // aloud.
                    defaultCd + AnnotatedString(" ") + label
                } else {
                    defaultCd
                }
            },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Canvas(modifier = Modifier
            .weight(1f)
            .height(Height)){
            drawIndicators(spec.progress, spec.maxSteps, activeColor, inactiveColor)
        }

        if (spec.label != null) {
            Text(spec.label,
                style = TextStyleSpec.bodySmall2,
                color = ColorSpec.SystemGrayscale70.value())
        }
    }
}

/**
 * Draws maxSteps rounded bars of equal width in a row, filling the canvas height. The first
 * progress bars use the active color.
 */
private fun DrawScope.drawIndicators(
    progress: Int,
    maxSteps: Int,
    activeColor: Color,
    inactiveColor: Color
) {
    val stepGap = 8.dp.toPx()
    // Each step gets an equal share of the width left after the gaps between steps. For example, a
    // width of 340px, 5 steps and an 8px gap give (340 - 32) / 5 = 61.6px per step.
    val stepSize = Size((size.width - stepGap * (maxSteps - 1)) / maxSteps, size.height)
    var steppedPoint = Offset(0f, 0f)
    // A maxSteps of zero draws nothing.
    repeat(maxSteps) { pos ->
        val color = if (pos < progress) activeColor else inactiveColor
        drawRoundRect(
            color = color,
            topLeft = steppedPoint,
            size = stepSize,
            cornerRadius = CornerRadius(Radius.toPx(), Radius.toPx())
        )
        // Moves right by one step plus one gap, so the last step ends exactly at the canvas width.
        steppedPoint = Offset(steppedPoint.x + stepGap + stepSize.width, 0f)
    }
}

@Composable
private fun SteppedPreview() {
    ProgressIndicator(
        ProgressIndicatorSpec.Stepped(3, label = "3 of 5".toTextSpec(), contentDescription = "Content description".toTextSpec()),
        Modifier.background(backgroundColor())
    )
}
