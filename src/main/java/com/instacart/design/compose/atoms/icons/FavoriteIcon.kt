package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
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

private val OnDarkUnselectedFill = Color(0xCC343538)
/**
 * With both layers drawn, a 24dp icon gets a fill of about 22.8dp.
 */
private const val FillScaleFactor = 0.95f

/**
 * Maps favorite, background and enabled state to a fill and outline color pair.
 */
@Composable
fun FavoriteIcon(
    isFavorite: Boolean,
    onLight: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    FavoriteIcon(
        modifier = modifier,
        fillColor = when {
            // Disabled wins over the brand color, so this branch must stay above the isFavorite
            // branch.
            !isEnabled && isFavorite -> systemGrayscale30
            isFavorite -> ColorSpec.BrandPrimaryRegular.value()
            // Unfavorited icons on dark backgrounds get a translucent dark fill so the white
            // outline stays legible. Unfavorited icons on light backgrounds draw no fill.
            onLight.not() && isFavorite.not() -> OnDarkUnselectedFill
            else -> Color.Unspecified
        },
        outlineColor = when {
            // The branches are checked in order, so the disabled check below only applies on dark
            // backgrounds or when not favorited on light. Outline is skipped for favorited icons
            // on light backgrounds, leaving the fill alone.
            onLight && isEnabled && isFavorite.not() -> systemGrayscale50
            isEnabled.not() && isFavorite.not() -> systemGrayscale30
            onLight.not() -> systemGrayscale00
            else -> Color.Unspecified
        }
    )
}

/**
 * Draws any combination of fill and outline; either one may be Color.Unspecified to leave it out.
 */
@Composable
fun FavoriteIcon(
    fillColor: Color,
    outlineColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // matchParentSize sizes each layer to the Box without adding to its measurement, so the
        // Box's size comes only from the caller's modifier; with no size given the Box has no size
        // and nothing shows.
        val sizeModifier = Modifier.matchParentSize()

        // Color.Unspecified means "don't draw this layer"; neither Image is composed when its
        // color is unspecified.
        if (fillColor != Color.Unspecified) {
            // The fill is shrunk slightly so it stays inside the outline when both are drawn.
            Image(
                painter = painterResource(id = R.drawable.cp_favorite_fill),
                contentDescription = null,
                colorFilter = ColorFilter.tint(fillColor),
                modifier = if (outlineColor != Color.Unspecified) sizeModifier.scale(FillScaleFactor) else sizeModifier
            )
        }

        // Drawn after the fill so the outline sits on top of it.
        if (outlineColor != Color.Unspecified) {
            Image(
                painter = painterResource(id = R.drawable.cp_favorite_outline),
                contentDescription = null,
                colorFilter = ColorFilter.tint(outlineColor),
                modifier = sizeModifier
            )
        }
    }
}

/**
 * Shows all eight combinations, on a light background and on a dark one.
 */
@Preview
@Composable
private fun FavoritePreview() {
    Row {
        val size = 24.dp

        Column(Modifier.background(systemGrayscale00)) {
            FavoriteIcon(
                isFavorite = false,
                modifier = Modifier.size(size),
                onLight = true,
                isEnabled = true,
            )

            FavoriteIcon(
                isFavorite = false,
                modifier = Modifier.size(size),
                onLight = true,
                isEnabled = false,
            )

            FavoriteIcon(
                isFavorite = true,
                modifier = Modifier.size(size),
                onLight = true,
                isEnabled = true,
            )

            FavoriteIcon(
                isFavorite = true,
                modifier = Modifier.size(size),
                onLight = true,
                isEnabled = false,
            )
        }

        Column(Modifier.background(systemGrayscale70)) {
            FavoriteIcon(
                isFavorite = false,
                modifier = Modifier.size(size),
                onLight = false,
                isEnabled = true,
            )

            FavoriteIcon(
                isFavorite = false,
                modifier = Modifier.size(size),
                onLight = false,
                isEnabled = false,
            )

            FavoriteIcon(
                isFavorite = true,
                modifier = Modifier.size(size),
                onLight = false,
                isEnabled = true,
            )

            FavoriteIcon(
                isFavorite = true,
                modifier = Modifier.size(size),
                onLight = false,
                isEnabled = false,
            )
        }
    }
}
