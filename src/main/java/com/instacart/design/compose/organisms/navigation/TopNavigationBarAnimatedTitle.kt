package com.instacart.design.compose.organisms.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.RichTextSpec

// Content of the bar's AnimatedVisibility: the title with its default modifier.
private fun topNavigationBarAnimatedTitle(
  title: RichTextSpec
): @Composable AnimatedVisibilityScope.() -> Unit = {
  TopNavigationBarTitle(title)
}
