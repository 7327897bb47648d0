package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.placeholders.spec.DefaultItemPlaceholderCornerRadius
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Renders the item placeholder image inside a box.
 * Item placeholders are meant to be used in places where a product of a given category could be shown
 *
 * @param spec Spec providing tint, corner radius and background color
 * @param contentDescription Used for accessibility
 * @param modifier Modifiers for this view
 */
@Composable
public fun ItemPlaceholder(
    spec: ItemPlaceholderSpec,
    modifier: Modifier = Modifier,
    contentDescription: TextSpec? = null
) {
    // Default param argument can not use other param.
    ItemPlaceholder(
        modifier = modifier,
        tint = spec.tint.value(),
        cornerRadius = spec.cornerRadius,
        backgroundColor = valueOrUnspecified(spec.backgroundColor),
        contentDescription = contentDescription
    )
}

/**
 * Renders the item placeholder image inside a box.
 * Item placeholders are meant to be used in places where a product of a given category could be shown
 *
 * @param modifier Modifiers for this view
 * @param contentDescription Used for accessibility
 */
@Composable
public fun ItemPlaceholder(
    modifier: Modifier = Modifier,
    tint: Color = itemPlaceholderTint(),
    cornerRadius: Dp = DefaultItemPlaceholderCornerRadius,
    backgroundColor: Color = DesignTheme.colors.systemGrayscale20,
    contentDescription: TextSpec? = null
) {

    // The caller's modifier is applied first, so any size it sets also bounds the rounded
    // background, and the image fills that same area.
    Box(modifier = modifier.roundedBackground(backgroundColor, cornerRadius),
        contentAlignment = Alignment.TopStart) {
        // With matchParentSize the image takes the Box's size without growing it, so the
        // placeholder's size comes from the modifier. ContentScale.Fit keeps the drawable's aspect
        // ratio inside that area.
        Image(
            painter = painterResource(R.drawable.cp_placeholder_item),
            contentDescription = contentDescription?.stringValue(),
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(tint)
        )
    }
}

/**
 * This is the default tint for the colour-based overload, kept public so callers can reuse the
 * same value.
 */
@Composable
public fun itemPlaceholderTint(): Color =  DesignTheme.colors.systemGrayscale00

/**
 * Clipping is applied only when there is a positive, non-NaN radius and a specified background,
 * because without a background the clip would have nothing visible to round. Clip comes before
 * background so the fill is drawn inside the rounded shape; in the reverse order the corners would
 * stay square.
 */
private fun Modifier.roundedBackground(backgroundColor: Color, cornerRadius: Dp): Modifier {
    var modifier = if (cornerRadius <= 0.dp || cornerRadius.value.isNaN() || backgroundColor == Color.Unspecified) this else
        clip(shape = RoundedCornerShape(cornerRadius))
    modifier = if (backgroundColor != Color.Unspecified) modifier.background(backgroundColor) else modifier
    return modifier
}


@Preview(widthDp = 96, heightDp = 96)
@Composable
private fun ItemPlaceholderPreview() {
    ItemPlaceholder(
        modifier = Modifier.size(96.dp)
    )
}

@Preview(widthDp = 48, heightDp = 48)
@Composable
private fun ItemPlaceholderPreviewSmall() {
    // At 48dp, an 8dp radius rounds the corners to a sixth of each side.
    ItemPlaceholder(
        modifier = Modifier.size(48.dp),
        cornerRadius = 8.dp
    )
}
@Preview(widthDp = 96, heightDp = 96)
@Composable
private fun ItemPlaceholderPreviewSquare() {
    // A zero radius makes roundedBackground skip the clip, giving square corners with the
    // background still drawn.
    ItemPlaceholder(
        modifier = Modifier.size(96.dp),
        cornerRadius = 0.dp
    )
}
