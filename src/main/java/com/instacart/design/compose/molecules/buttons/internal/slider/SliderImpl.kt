package com.instacart.design.compose.molecules.buttons.internal.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec

private val RoundedCorner: Dp = 10.dp
private val MainBoxRoundedPadding: Dp = 13.dp
private val InnerPadding: Dp = 6.dp
private val ThumbRadius: Dp = 20.dp
private val ThumbDefaultElevation: Dp = 1.dp
private val ThumbPressedElevation: Dp = 6.dp

@Composable
internal fun SliderImpl(
    spec: SliderSpec,
    enabled: Boolean,
    positionFraction: Float,
    width: Float,
    sliderValue: Float,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // While loading, the container turns success-coloured and the label and thumb are hidden in
    // favour of the loading indicator.
    val colorSpec = if (spec.loading) {
        ColorSpec.SystemSuccessRegular
    } else {
        ColorSpec.SystemGrayscale10
    }
    Box(
        Modifier
            .background(color = colorSpec.value(), shape = RoundedCornerShape(MainBoxRoundedPadding))
            .widthIn(min = SliderMinWidth)
            .heightIn(max = SliderHeight)
    )
    {
        val density = LocalDensity.current
        val thumbRadius = with(density) { ThumbRadius.toPx() }
        val widthDp = with(density) { width.toDp() }
        // The thumb travels the width left after reserving one thumb diameter, so at fraction 1
        // its padded box ends flush with the right edge. Example: 300dp wide at 0.5 gives (300 -
        // 40) * 0.5 = 130dp.
        val thumbOffset = (widthDp - ThumbRadius * 2) * positionFraction
        if (!spec.loading) {
            SliderText(
                text = spec.text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(1f - sliderValue),
            )
        }
        Track(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxSize()
                .defaultMinSize(minHeight = SliderHeight),
            positionFraction = positionFraction,
            thumbPx = thumbRadius,
            enabled = enabled
        )

        if (spec.loading) {
            SliderLoading(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
            )
        }

        if (!spec.loading) {
            SliderThumb(
                text = spec.text,
                modifier = modifier.align(Alignment.CenterStart),
                offset = thumbOffset,
                interactionSource = interactionSource,
                enabled = enabled
            )
        }
    }
}

@Composable
internal fun SliderThumb(
    text: String,
    modifier: Modifier,
    offset: Dp,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
) {
    Box(
        modifier.padding(start = offset)
    ) {
        val interactions = remember { mutableStateListOf<Interaction>() }
        // Dragging takes precedence over the enabled state for colour, so a drag still shows the
        // dark shade.
        val thumbColor = if (interactionSource.collectIsDraggedAsState().value) {
            ColorSpec.BrandPrimaryDark.value()
        } else if (enabled) {
            ColorSpec.BrandPrimaryRegular.value()
        } else {
            ColorSpec.SystemGrayscale30.value()
        }

        // Nothing adds to this list here, so the pressed elevation appears only if an interaction
        // is inserted into it.
        val elevation = if (interactions.isNotEmpty()) {
            ThumbPressedElevation
        } else {
            ThumbDefaultElevation
        }
        SliderIcon(
            contentDescription = text, modifier = Modifier
                .padding(horizontal = InnerPadding)
                .shadow(if (!enabled) 0.dp else elevation, shape = RoundedCornerShape(RoundedCorner), clip = false)
                .background(thumbColor, shape = RoundedCornerShape(RoundedCorner))
                .padding(all = 11.dp)
        )
    }
}

@Composable
internal fun Track(
    modifier: Modifier,
    positionFraction: Float,
    thumbPx: Float,
    enabled: Boolean
) {
    val color = if (enabled) {
        ColorSpec.BrandPrimaryRegular.value()
    } else {
        // An unspecified colour keeps the disabled track from drawing the brand fill.
        Color.Unspecified
    }
    val offsetPx = with(LocalDensity.current) { InnerPadding.toPx() }

    Canvas(modifier = modifier) {
        val rtl = layoutDirection == LayoutDirection.Rtl
        val trackStart = Offset(x = thumbPx, y = center.y)
        val trackEnd = Offset(x = size.width - thumbPx, y = center.y)

        val trackStartOffset = if (rtl) trackEnd else trackStart
        val trackEndOffset = if (!rtl) trackEnd else trackStart

        // The fill's right edge follows positionFraction along the span between the two
        // thumb-radius insets; at 0 it sits at trackStartOffset, at 1 at trackEndOffset. In RTL
        // the two ends are swapped, so the interpolation runs from the right.
        val lastPositionRef = Offset(
            x = trackStartOffset.x + ((trackEndOffset.x - trackStartOffset.x) * positionFraction),
            y = center.y
        )

        // The fill width extends a third of the thumb radius past the interpolated point. With
        // 60px radius on a 600px canvas at fraction 0.5, the point is x=300 and the fill width is
        // 320. In RTL the fill is measured from the right edge and drawn from there.
        val sliderFilledSize = (if (rtl) size.width - lastPositionRef.x else lastPositionRef.x) + (thumbPx / 3)
        drawRoundRect(
            color = color,
            topLeft = trackStartOffset.copy(x = if (rtl) size.width - offsetPx - sliderFilledSize else offsetPx, y = (size.height * 0.25f) / 2),
            size = size.copy(width = sliderFilledSize, height = size.height * 0.75f),
            cornerRadius = CornerRadius(RoundedCorner.toPx(), RoundedCorner.toPx()),
            style = Fill
        )
    }
}
