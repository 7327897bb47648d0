package com.instacart.design.compose.molecules

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.internal.MarkerPreviewProvider
import com.instacart.design.compose.molecules.specs.MarkerSpec

/**
 * The stroke width, corner radius, icon size and row height are shared by every marker variant, so
 * changing one changes all of them.
 */
private val MarkerStrokeWidth = 1.dp
private val MarkerBorderShape = RoundedCornerShape(4.dp)
private val MarkerIconDefaultSize = 16.dp
private val MarkerRowHeight = 24.dp

@Composable
fun Marker(
    markerSpec: MarkerSpec,
    modifier: Modifier = Modifier
) {
    // Each spec variant sets the order of children in the row. IconLeft puts the icon before the
    // text, IconRight after, and the row spaces them 4dp apart.
    when (markerSpec) {
        is MarkerSpec.Default -> MarkerRow(
            strokeColor = markerSpec.strokeColor.value(),
            modifier = modifier
        ) {
            MarkerText(
                spec = markerSpec.text,
                color = markerSpec.contentColor.value()
            )
        }

        is MarkerSpec.Icons ->
            MarkerRow(
                strokeColor = markerSpec.strokeColor.value(),
                modifier = modifier
            ) {
                // An empty iconSlots list draws only the border and padding, giving an empty
                // 24dp-high box. Each icon is placed in list order.
                markerSpec.iconSlots.forEach {
                    MarkerIcon(
                        slot = it,
                        color = markerSpec.contentColor.value()
                    )
                }
            }

        is MarkerSpec.IconLeft -> MarkerRow(
            strokeColor = markerSpec.strokeColor.value(),
            modifier = modifier
        ) {
            MarkerIcon(
                slot = markerSpec.iconSlot,
                color = markerSpec.contentColor.value()
            )

            MarkerText(
                spec = markerSpec.text,
                color = markerSpec.contentColor.value()
            )
        }

        is MarkerSpec.IconRight -> MarkerRow(
            strokeColor = markerSpec.strokeColor.value(),
            modifier = modifier
        ) {
            MarkerText(
                spec = markerSpec.text,
                color = markerSpec.contentColor.value(),
            )

            MarkerIcon(
                slot = markerSpec.iconSlot,
                color = markerSpec.contentColor.value()
            )
        }
    }
}

@Composable
fun MarkerBox(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The border is applied after the caller's modifier, so padding passed in sits outside the
    // stroke rather than inside it.
    Box(
        modifier = modifier.border(
            border = BorderStroke(
                width = MarkerStrokeWidth,
                color = color
            ),
            shape = MarkerBorderShape
        ),
        content = content
    )
}

@Composable
private fun MarkerRow(
    strokeColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    MarkerBox(
        color = strokeColor,
        modifier = modifier
    ) {
        // The row is fixed at 24dp high with 3dp vertical padding, leaving 18dp for content,
        // enough for a 16dp icon. Growing the icon size or the text style past that would get
        // clipped rather than stretch the marker.
        Row(
            modifier = Modifier
                .height(MarkerRowHeight)
                .padding(horizontal = 8.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Text is held to one line and ellipsized, so a long label shortens instead of wrapping and
 * breaking the fixed row height.
 */
@Composable
private fun MarkerText(
    spec: TextSpec,
    color: Color,
    modifier: Modifier = Modifier,
) = Text(
    text = spec,
    modifier = modifier,
    style = TextStyleSpec.bodySmall1,
    color = color,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
)

@Composable
private fun MarkerIcon(
    slot: IconSlot,
    color: Color,
    modifier: Modifier = Modifier,
    size: Dp = MarkerIconDefaultSize
) = IconBox(
    iconSlot = slot,
    color = color,
    modifier = modifier.size(size)
)

@Composable
private fun PreviewBaseMarker() = DesignTheme {
    // Draws every provider value in a single preview without padding between them.
    MarkerPreviewProvider().values.forEach { Marker(markerSpec = it) }
}

@Composable
private fun PreviewMarker(
    @PreviewParameter(MarkerPreviewProvider::class) spec: MarkerSpec
) = DesignTheme { Marker(markerSpec = spec, modifier = Modifier.padding(4.dp)) }

/**
 * This preview calls DesignTheme with false, unlike the other previews, which use its default.
 */
@Composable
private fun PreviewMarkerDark(
    @PreviewParameter(MarkerPreviewProvider::class) spec: MarkerSpec
) = DesignTheme(false) { Marker(markerSpec = spec, modifier = Modifier.padding(4.dp)) }
