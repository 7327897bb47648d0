package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.colors.systemGrayscale50
import com.instacart.design.compose.atoms.colors.systemGrayscale70

@Composable
fun BookmarkIcon(
    isBookmarked: Boolean,
    onLight: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true
) {
    // The first matching branch wins. A disabled, unbookmarked icon always gets systemGrayscale30,
    // even on a dark background. On a light background a bookmarked icon gets no outline at all.
    val outlineColor = if (onLight && isEnabled && !isBookmarked) systemGrayscale50
        else if (!isEnabled && !isBookmarked) systemGrayscale30
        else if (!onLight) systemGrayscale00
        else Color.Unspecified

    // The two colors together always give at least one layer. For example, a bookmarked, enabled
    // icon on a light background gets the brand fill only, while on a dark background it gets the
    // brand fill plus a systemGrayscale00 outline.
    val fillColor = if (!isEnabled && isBookmarked) systemGrayscale30
        else if (isBookmarked) ColorSpec.BrandPrimaryRegular.value()
        else Color.Unspecified

    BookmarkIcon(fillColor, outlineColor, modifier)
}

@Composable
fun BookmarkIcon(
    fillColor: Color,
    outlineColor: Color,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Color.Unspecified means "skip this layer", so a caller can draw the fill alone, the
        // outline alone, or both.
        if (fillColor != Color.Unspecified) {
            Image(
                painter = painterResource(R.drawable.cp_bookmark_filled),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(fillColor)
            )
        }
        // The outline is drawn after the fill so that it sits on top when both are shown.
        if (outlineColor != Color.Unspecified) {
            Image(
                painter = painterResource(R.drawable.cp_bookmark_outline),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(outlineColor)
            )
        }
    }
}

@Preview
@Composable
private fun BookmarkIconPreview() {
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        BookmarkIconsPreview(true, systemGrayscale00)
        BookmarkIconsPreview(false, systemGrayscale70)
    }
}

@Composable
private fun BookmarkIconsPreview(onLight: Boolean, background: Color) {
    val modifier = Modifier.size(24.dp)
    Column(
        modifier = Modifier.background(background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The four calls cover every combination of bookmarked and enabled for one background.
        BookmarkIcon(false, onLight, modifier = modifier, isEnabled = true)
        BookmarkIcon(false, onLight, modifier = modifier, isEnabled = false)
        BookmarkIcon(true, onLight, modifier = modifier, isEnabled = true)
        BookmarkIcon(true, onLight, modifier = modifier, isEnabled = false)
    }
}
