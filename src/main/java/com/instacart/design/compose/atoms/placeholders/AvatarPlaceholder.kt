package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.text.TextSpec

@Composable
fun AvatarPlaceholder(
    modifier: Modifier = Modifier,
    contentDescription: TextSpec? = null
) {
    Box(
        modifier = modifier.background(
            color = DesignTheme.colors.systemGrayscale00,
            shape = CircleShape
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the Box exactly, so the avatar always takes the caller's size; with no size on the
        // modifier the Box has nothing to measure and the image collapses.
        Image(
            painter = painterResource(id = R.drawable.cp_placeholder_avatar),
            contentDescription = contentDescription?.stringValue(),
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(DesignTheme.colors.systemGrayscale20)
        )
    }
}

@Preview
@Composable
private fun AvatarPlaceholderPreview() {
    AvatarPlaceholder(modifier = Modifier.size(96.dp))
}

@Preview
@Composable
private fun AvatarPlaceholderPreviewSmall() {
    AvatarPlaceholder(modifier = Modifier.size(48.dp))
}
