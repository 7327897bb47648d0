package com.instacart.design.compose.atoms.images

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec

/**
 * Background shows behind logos with transparent areas.
 */
private val Background = ColorSpec.fromColor(systemGrayscale00)

/**
 * Border is drawn last, on top of the clipped logo, so its 1.dp ring stays visible at the edge.
 */
private val BorderColor = ColorSpec.SystemGrayscale20

private val BorderWidth = 1.dp

/**
 * @param logo provides the image
 */
@Composable
fun StoreLogoImage(
    logo: ContentSlot,
    modifier: Modifier = Modifier,
) {
    // Clip first so the logo is cut to a circle, then fill and outline with the same circle shape.
    ContentBox(
        logo,
        modifier
            .clip(CircleShape)
            .background(Background.value(), CircleShape)
            .border(BorderWidth, BorderColor.value(), CircleShape),
    )
}

@Preview
@Composable
private fun StoreImagePreview() {
    StoreLogoImage(
        logo = StorePlaceholderSpec(),
        modifier = Modifier.padding(4.dp).size(48.dp),
    )
}
