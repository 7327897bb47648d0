package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.items.ItemRowSpec

private val ImageSize = 96.dp
/**
 * Applied through clip, so the image slot's content is cut to 12dp rounded corners at a fixed 96dp
 * square.
 */
private val ImageShape = RoundedCornerShape(12.dp)

@Composable
public fun ItemRow(
    spec: ItemRowSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val indication = rememberRipple()
    // Copied to a local so the null check smart-casts it; when null, no clickable or ripple is
    // added and the row takes no clicks.
    val onClick = spec.onClick
    Box(
        modifier = if (onClick != null) {
            modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onClick,
            )
        } else {
            modifier
        }
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.surfaceSizing(),
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ContentBox(
                    spec.imageSlot,
                    modifier = Modifier
                        .size(ImageSize)
                        .clip(ImageShape),
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(1f),
                ) {
                    with(spec.middleSlot) { Content() }
                }
                if (spec.trailingSlot != null) {
                    // Reserves a 36dp square at the end of the row so the middle column's weight
                    // leaves room for the trailing content, which is drawn over the row in the
                    // outer Box rather than inside it; without it, text could run under the
                    // trailing content.
                    Spacer(modifier = Modifier.size(36.dp)) // account for trailing
                }
            }
            // Trailing is placed in the BoxScope, not the Row, so it can align to the top, middle
            // or bottom of the whole row height, which is set by the image or the middle column.
            if (spec.trailingSlot != null) {
                Trailing(spec.trailingSlot)
            }
        }
    }
}

/**
 * Padding comes first, so the 16dp and 12dp insets sit outside the measured content and the
 * trailing content aligns within the padded area.
 */
private fun Modifier.surfaceSizing(): Modifier =
    this
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .wrapContentHeight()
        .fillMaxWidth()

@Composable
private fun BoxScope.Trailing(
    trailing: ItemRowSpec.Trailing,
) {
    val align = when (trailing.alignment) {
        ItemRowSpec.Trailing.Alignment.Top -> Alignment.TopEnd
        ItemRowSpec.Trailing.Alignment.Middle -> Alignment.CenterEnd
        ItemRowSpec.Trailing.Alignment.Bottom -> Alignment.BottomEnd
    }
    ContentBox(
        trailing.content,
        modifier = Modifier.align(align),
    )
}

@Composable
private fun Preview(
    @PreviewParameter(ItemRowPreviewProvider::class)
    spec: ItemRowSpec,
) {
    ItemRow(
        spec = spec,
        modifier = Modifier.width(356.dp)
    )
}
