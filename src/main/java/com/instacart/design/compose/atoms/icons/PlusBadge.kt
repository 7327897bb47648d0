package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Draw an [PlusBadge] using [Image]
 *
 * @param badge [PlusBadges] is the [Painter] to draw inside this [Image].
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content (ex. background)
 * @param alignment Optional alignment parameter used to place the [painter] in the given
 *   bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be used
 *   if the bounds are a different size from the intrinsic size of the [painter].
 * @param alpha Optional opacity to be applied to the [badge] when it is rendered onscreen
 */
@Composable
fun PlusBadge(
  badge: PlusBadges,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = 1.0f
) {
  // The image is passed a null content description, so accessibility services skip it. A badge
  // that carries meaning needs a description supplied by an enclosing element. No tint is applied,
  // so the drawable keeps its own colors.
  Image(
    painter = painterResource(id = badge.resId),
    contentDescription = null,
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha
  )
}
