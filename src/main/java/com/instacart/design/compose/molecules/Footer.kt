package com.instacart.design.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.ElevationHigh as elevationHigh
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

/**
 * Bottom bar that casts a high elevation shadow and pads its content clear of the navigation bar
 * on the bottom and both sides.
 */
@Composable
fun Footer(
  modifier: Modifier = Modifier,
  content: @Composable BoxScope.() -> Unit,
) {
  // Shadow comes before background with clip off so it draws outside the box; the background is
  // painted before the insets padding, so the surface color still fills the area behind the
  // navigation bar.
  Box(
    modifier
      .shadow(elevationHigh, clip = false)
      .fillMaxWidth()
      .background(color = surfaceColor())
      .navigationBarsPadding(start = true, end = true, bottom = true),
    contentAlignment = Alignment.TopStart,
    content = content,
  )
}

@Composable
fun ButtonFooter(
  buttonSpec: ButtonSpec,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier goes on the footer; the button only gets the fixed 12dp vertical
  // padding.
  Footer(modifier) {
    Button(
      spec = buttonSpec,
      modifier = Modifier.padding(vertical = ButtonVerticalPadding)
    )
  }
}

private val ButtonVerticalPadding = 12.dp
