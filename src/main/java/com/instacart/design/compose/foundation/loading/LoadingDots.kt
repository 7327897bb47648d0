package com.instacart.design.compose.foundation.loading

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec

@Composable
fun LoadingDots(
  spec: LoadingDotsSpec,
  modifier: Modifier = Modifier
) {
  Box(
    modifier = modifier.size(
      width = 2 * spec.size.circleRadius + 3 * spec.size.circleSpacing,
      height = 2 * spec.size.circleRadius
    )
  ) {
    LoadingDots(
      modifier = Modifier.align(Alignment.Center),
      contentColor = spec.contentColor.value(),
      size = spec.size
    )
  }
}

@Composable
fun LoadingDots(
  contentColor: Color,
  modifier: Modifier = Modifier,
  size: LoadingDotsSpec.Size = LoadingDotsSpec.Size.regular
) {
  val contentColorSubdued = contentColor.copy(alpha = 0.5f)

  // Dots are staggered by 500 ms, so each one brightens after the previous returns to subdued.
  // This gives a left-to-right wave.
  val circle1Color = loadingColor(phaseFactor = 0, color = contentColor, colorSubdued = contentColorSubdued)
  val circle2Color = loadingColor(phaseFactor = 500, color = contentColor, colorSubdued = contentColorSubdued)
  val circle3Color = loadingColor(phaseFactor = 1000, color = contentColor, colorSubdued = contentColorSubdued)

  // Read outside Canvas because stringResource is composable and the draw scope is not.
  val loadingText = stringResource(R.string.cp_loading)

  Canvas(
    modifier = modifier.semantics {
      contentDescription = loadingText
    }
  ) {
    // Dot centers are circleSpacing apart, so a spacing below twice the radius makes the dots
    // overlap.
    val radiusPx = size.circleRadius.toPx()
    val spacingPx = size.circleSpacing.toPx()
    // 1st left circle
    drawCircle(
      brush = SolidColor(circle1Color),
      radius = radiusPx,
      center = this.drawContext.size.center - Offset(spacingPx, 0f)
    )

    // 2nd middle circle
    drawCircle(
      brush = SolidColor(circle2Color),
      radius = radiusPx,
      center = this.drawContext.size.center
    )

    // 3rd right circle
    drawCircle(
      brush = SolidColor(circle3Color),
      radius = radiusPx,
      center = this.drawContext.size.center + Offset(spacingPx, 0f)
    )
  }
}

@Composable
fun loadingColor(
  phaseFactor: Int,
  color: Color,
  colorSubdued: Color
): Color {
  // Each dot gets its own transition. All start in the same composition, so their phases stay
  // aligned.
  val loadingTransition = rememberInfiniteTransition()

  return loadingTransition.animateColor(
    initialValue = colorSubdued,
    targetValue = colorSubdued,
    animationSpec = infiniteRepeatable(
      animation = keyframes {
        // Each 1750 ms cycle ends with all dots subdued. The third dot's pulse finishes at 1500
        // ms, leaving a 250 ms rest before the wave restarts.
        durationMillis = 1750
        // Holds subdued until phaseFactor, peaks 250 ms later, and is back to subdued at
        // phaseFactor + 500. For example, the middle dot peaks at 750 ms.
        colorSubdued at phaseFactor with LinearEasing
        color at phaseFactor + 250 with LinearEasing
        colorSubdued at phaseFactor + 500
      }
    )
  ).value
}

@Preview
@Composable
private fun LoadingPreview() {
  Box(
    modifier = Modifier.size(100.dp)
  ) {
    LoadingDots(
      modifier = Modifier.align(Alignment.Center),
      contentColor = systemGrayscale00
    )
  }
}
