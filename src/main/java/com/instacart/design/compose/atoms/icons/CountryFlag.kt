package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Draws a flag drawable with no tint or color filter. Flags keep their own colors.
 */
@Composable
fun CountryFlag(
    flag: CountryFlags,
    contentDescription: TextSpec? = null,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
) {
    Image(
        painter = painterResource(flag.resId),
        contentDescription = contentDescription?.stringValue(),
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
    )
}
