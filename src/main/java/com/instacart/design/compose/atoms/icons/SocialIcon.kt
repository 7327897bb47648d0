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
 * Draw an [SocialIcon] using [Image]
 *
 * @param icon [SocialIcons] is the [Painter] to draw inside this [Image].
 * @param contentDescription Optional content description `TextSpec` associated with the [Image]
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content (ex. background)
 * @param alignment Optional alignment parameter used to place the [painter] in the given
 *   bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be used
 *   if the bounds are a different size from the intrinsic size of the [painter].
 * @param alpha Optional opacity to be applied to the [icon] when it is rendered onscreen
 * @param tint Color to tint icon
 */
@Composable
fun SocialIcon(
  icon: SocialIcons,
  contentDescription: TextSpec?,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = 1.0f,
  tint: Color = DesignTheme.colors.systemGrayscale70
) {
  // Color.Unspecified turns the tint off, so the drawable keeps its own colors. Any other value,
  // including a transparent one, becomes a tint color filter. A null contentDescription leaves the
  // image without a description for accessibility services.
  Image(
    painter = painterResource(id = icon.resId),
    contentDescription = contentDescription?.stringValue(),
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = if (tint != Color.Unspecified) ColorFilter.tint(tint) else null
  )
}

/**
 * Draw an [SocialIcon] using [Image]
 *
 * @param icon [SocialIcons] is the [Painter] to draw inside this [Image].
 * @param contentDescription Optional content description `TextSpec` associated with the [Image]
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content (ex. background)
 * @param alignment Optional alignment parameter used to place the [painter] in the given
 *   bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be used
 *   if the bounds are a different size from the intrinsic size of the [painter].
 * @param alpha Optional opacity to be applied to the [icon] when it is rendered onscreen
 * * IMPORTANT NOTE: This kind of icon has its own colors and needs to be used cautiously so it looks nice.
 * * Also, it doesn't tint color. For a brand logo always use it in white color.
 */
@Composable
fun SocialIcon(
  icon: ColoredSocialIcons,
  contentDescription: TextSpec?,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = 1.0f
) {
  // This overload takes no tint parameter and sets no color filter, so brand colors always show as
  // drawn. Choosing ColoredSocialIcons rather than SocialIcons selects this overload at compile
  // time. Alpha still applies, so a caller can fade the logo without changing its colors.
  Image(
    painter = painterResource(id = icon.resId),
    contentDescription = contentDescription?.stringValue(),
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha
  )
}
