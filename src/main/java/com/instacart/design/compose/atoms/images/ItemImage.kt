package com.instacart.design.compose.atoms.images

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec

/**
 * @param image provides the image
 * @param roundedCornerSize determines the clipping
 */
@Composable
fun ItemImage(
    image: ContentSlot,
    modifier: Modifier = Modifier,
    roundedCornerSize: Dp = 12.dp,
) {
    // Clipping comes from the caller's modifier, so size or padding passed in apply before the
    // rounded clip.
    ContentBox(
        image,
        modifier.clip(RoundedCornerShape(roundedCornerSize)),
    )
}

@Preview
@Composable
private fun ItemImagePreview() {
    // The placeholder's own corner size is zero so only ItemImage's 12.dp clip shapes the preview.
    ItemImage(
        image = ItemPlaceholderSpec(cornerRadius = 0.dp),
        modifier = Modifier.padding(4.dp).size(48.dp),
    )
}
