package com.instacart.design.compose.atoms.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.TintedSocialIcon
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Social icons tinted with the parent's content color. Brand-colored
 * icons that are not tinted are in [ColoredSocialIcons].
 *
 * To customize, use [customize] or the [SocialIcon] draw calls directly.
 */
enum class SocialIcons(@DrawableRes internal val resId: Int) : IconSlot {

  /**
   * Entries are passed to the tinting SocialIcon overload, so each drawable should be a
   * single-color shape that reads correctly when every pixel is recolored.
   */
  AppStore(R.drawable.cp_app_store),
  Apple(R.drawable.cp_apple),
  Facebook(R.drawable.cp_facebook),
  Google(R.drawable.cp_google),
  Instacart(R.drawable.cp_instacart),
  Instagram(R.drawable.cp_instagram),
  Pinterest(R.drawable.cp_pinterest),
  PlayStore(R.drawable.cp_play_store),
  Twitter(R.drawable.cp_twitter);

  @Composable
  override fun BoxScope.Content(contentColor: Color) {
    // The parent's contentColor is used as the tint. If the parent passes Color.Unspecified, no
    // color filter is applied and the drawable's own colors show. No description is set.
    SocialIcon(
      icon = this@SocialIcons,
      contentDescription = null,
      modifier = Modifier.matchParentSize() ,
      contentScale = ContentScale.Fit,
      tint = contentColor
    )
  }

  /**
   * This returns a new slot that wraps this entry with a fixed tint and an optional description,
   * for use where the parent's content color or the missing description does not fit.
   */
  fun customize(tint: ColorSpec, contentDescription: TextSpec? = null): IconSlot {
    return TintedSocialIcon(icon = this, tint = tint, contentDescription = contentDescription)
  }
}
