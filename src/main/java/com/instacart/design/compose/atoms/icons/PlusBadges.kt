package com.instacart.design.compose.atoms.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.icon.R

/**
 * Icons
 */
enum class PlusBadges(@DrawableRes internal val resId: Int) : IconSlot {
  /**
   * Each entry's resource id is passed directly to painterResource, so it must point to a drawable
   * that Compose can load as a painter.
   */
  Plum(R.drawable.ds_plus_badge_plum),
  White(R.drawable.ds_plus_badge_white);

  /**
   * The slot's contentColor is ignored, so badges keep their own colors whatever the parent's
   * content color is.
   */
  @Composable
  override fun BoxScope.Content(contentColor: Color) {
    PlusBadge(
      badge = this@PlusBadges,
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.Fit
    )
  }
}
