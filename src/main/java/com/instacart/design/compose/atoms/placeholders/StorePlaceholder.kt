package com.instacart.design.compose.atoms.placeholders

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Spec-driven entry point that only resolves colors and delegates.
 */
@Composable
fun StorePlaceholder(
  spec: StorePlaceholderSpec,
  modifier: Modifier = Modifier,
  contentDescription: TextSpec? = null,
) {
  // An unset spec background or stroke becomes Color.Unspecified, which skips that layer instead
  // of falling back to the theme default.
  StorePlaceholder(
    modifier = modifier,
    tint = spec.tint.value(),
    background = valueOrUnspecified(spec.backgroundColor),
    stroke = valueOrUnspecified(spec.strokeColor),
    contentDescription = contentDescription,
  )
}

@Composable
fun StorePlaceholder(
  modifier: Modifier = Modifier,
  tint: Color = storePlaceholderTint(),
  background: Color = defaultBackground(),
  stroke: Color = defaultStroke(),
  contentDescription: TextSpec? = null,
) {
  // Background and stroke are only drawn when a color is specified
  val backgroundModifier = if (background != Color.Unspecified) {
    modifier.background(background, CircleShape)
  } else {
    modifier
  }
  // Applied after the background, so the 1.dp circular border is drawn over the fill rather than
  // hidden beneath it.
  val finalModifier = if (stroke != Color.Unspecified) {
    backgroundModifier.border(StrokeWidth, stroke, CircleShape)
  } else {
    backgroundModifier
  }
  Box(
    modifier = finalModifier,
    contentAlignment = Alignment.TopStart
  ) {
    Image(
      painter = painterResource(R.drawable.cp_placeholder_store),
      contentDescription = contentDescription?.stringValue(),
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.Fit,
      colorFilter = ColorFilter.tint(tint)
    )
  }
}

/**
 * Lowercase name for a composable returning a value, so the naming lint is suppressed.
 */
@SuppressLint("ComposableNaming")
@Composable
fun storePlaceholderTint(): Color {
  // Light themes use the lighter gray 30 and dark themes the darker gray 70.
  return DesignTheme.run {
    if (isLight) {
      colors.systemGrayscale30
    } else {
      colors.systemGrayscale70
    }
  }
}

@Composable
private fun defaultBackground(): Color {
  return DesignTheme.colors.systemGrayscale20
}

@Composable
private fun defaultStroke(): Color {
  return DesignTheme.colors.systemGrayscale30
}

private val StrokeWidth = 1.dp

@Preview
@Composable
private fun StorePlaceholderPreview() {
  StorePlaceholder(
    modifier = Modifier.size(96.dp),
  )
}

@Preview
@Composable
private fun StorePlaceholderPreviewSmall() {
  StorePlaceholder(
    modifier = Modifier.size(48.dp),
  )
}
