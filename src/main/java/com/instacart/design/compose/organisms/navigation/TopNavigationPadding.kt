package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max

data class TopNavigationPadding(
  val topPadding: Dp,
  val bottomPadding: Dp,
  val contentPadding: PaddingValues
) : PaddingValues {
  /**
   * Vertical sides take the larger value, so 8.dp against 16.dp gives 16.dp.
   */
  override fun calculateTopPadding(): Dp = max(topPadding, contentPadding.calculateTopPadding())

  override fun calculateBottomPadding(): Dp = max(bottomPadding, contentPadding.calculateBottomPadding())

  /**
   * Horizontal sides come only from contentPadding, resolved for the layout direction.
   */
  override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = contentPadding.calculateLeftPadding(layoutDirection)

  override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = contentPadding.calculateRightPadding(layoutDirection)
}
