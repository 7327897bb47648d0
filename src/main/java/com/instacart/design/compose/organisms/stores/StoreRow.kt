package com.instacart.design.compose.organisms.stores

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.stores.StoreRowSpec
import com.instacart.design.compose.organisms.specs.stores.internal.StoreRowPreviewProvider
import com.instacart.design.compose.organisms.stores.internal.StoreTrailing
import com.instacart.design.compose.organisms.stores.internal.StoreContent

/**
 * A component for displaying a store.
 * 
 * StoreRows are composed of three main elements: a store logo image as the leading of the object, a content block, and an optional trailing.
 */
@Composable
fun StoreRow(spec: StoreRowSpec, modifier: Modifier = Modifier, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }) {
    val indication: Indication = rememberRipple()
    val onClick = spec.onClick
    // The row is only clickable when the spec provides a click handler
    val rowModifier = if (onClick != null) {
        // Passing isEnabled here keeps a disabled row in the layout and dimmed but ignoring taps,
        // rather than dropping the click handler.
        modifier.clickable(interactionSource = interactionSource, indication = indication, enabled = spec.isEnabled, onClick = onClick)
    } else {
        modifier
    }
    // TopStart keeps the content anchored to the top edge if the caller's modifier makes the box
    // taller than the row.
    Box(modifier = rowModifier, contentAlignment = Alignment.TopStart) {
        StoreRowContent(spec)
    }
}

@Composable
internal fun StoreRowContent(spec: StoreRowSpec) {
    val rowModifier = Modifier
        // Dims the row when it is disabled
        .graphicsLayer {
            // Alpha is set inside the graphicsLayer block, so toggling isEnabled updates only the
            // layer instead of recomposing the children.
            alpha = if (spec.isEnabled) 1f else 0.5f
        }
        .padding(horizontal = keyline, vertical = 12.dp)
        .fillMaxWidth()

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ContentBox(
            contentSlot = spec.logoImage,
            modifier = Modifier.size(LogoImageSize)
        )

        // Weight 1 makes the content take all width left after the fixed logo and the trailing, so
        // long text wraps instead of pushing the trailing off the row. The 8.dp end gap is only
        // added when a trailing exists, so rows without one keep their text flush with the end
        // padding.
        StoreContent(
            spec = spec,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = if (spec.trailing != null) 8.dp else 0.dp)
                .align(Alignment.CenterVertically)
        )
        spec.trailing?.let { trailing ->
            StoreTrailing(spec = trailing)
        }
    }
}

@Composable fun StoreRowPreview(@PreviewParameter(StoreRowPreviewProvider::class) rowSpec: StoreRowSpec) {
    StoreRow(rowSpec)
}

/**
 * Fixed logo size, so every row's content starts at the same horizontal offset.
 */
private val LogoImageSize = 48.dp
