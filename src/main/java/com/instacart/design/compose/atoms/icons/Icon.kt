package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * By default this tints with the theme's grayscale color. To keep the drawable's own colors, pass
 * Color.Unspecified.
 */
@Composable
fun Icon(
    icon: Icons,
    contentDescription: TextSpec? = null,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    tint: Color = DesignTheme.colors.systemGrayscale70,
) {
    // Color.Unspecified means no filter at all, which keeps the drawable's own colors. Any other
    // value tints every non-transparent pixel with that color.
    val filter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    Image(
        painter = painterResource(icon.resId),
        contentDescription = contentDescription?.stringValue(),
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = filter,
    )
}
