package com.instacart.design.compose.atoms.icons.internal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Icon slot backed by a drawable resource; being a data class, two instances with the same resId
 * and description compare equal.
 */
internal data class ResIcon(
    @DrawableRes val resId: Int,
    val contentDescription: TextSpec?
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // Color.Unspecified means no tint, so the drawable keeps its own colors instead of being
        // tinted.
        val colorFilter = if (contentColor == Color.Unspecified) {
            null
        } else {
            ColorFilter.tint(contentColor)
        }
        // matchParentSize fills the BoxScope without changing its measured size; Fit keeps the
        // aspect ratio inside it.
        Image(
            painter = painterResource(id = resId),
            contentDescription = contentDescription?.stringValue(),
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = colorFilter
        )
    }
}
