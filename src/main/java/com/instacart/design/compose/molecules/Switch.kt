package com.instacart.design.compose.molecules

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.colors.systemGrayscale20
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.foundation.rememberRipple

import kotlin.math.roundToInt

private val AnimationSpec = TweenSpec<Float>(durationMillis = 200, delay = 0)

private val RailHeight = 32.dp
private val RailWidth = 58.dp
private val RailRadius = 16.dp
private val ThumbPadding = 4.dp

private val ThumbRadius = 12.dp
private val ThumbDiameter = ThumbRadius * 2
private val ThumbElevation = 4.dp

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val thumbValue = rememberSwipeableStateFor(
        value = checked,
        onValueChange = onCheckedChange ?: {},
        spec = AnimationSpec
    )

    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    val minBound: Float = with(LocalDensity.current) { ThumbPadding.toPx() }
    // The on anchor leaves ThumbPadding between the thumb's right edge and the rail end: 58 - 4 -
    // 24 = 30dp.
    val maxBound: Float = with(LocalDensity.current) { (RailWidth - ThumbPadding - ThumbDiameter).toPx() }

    // With a null listener no toggleable semantics or click handling is added.
    val toggleable = if (onCheckedChange != null) Modifier.toggleable(
        value = checked,
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        role = Role.Switch,
        onValueChange = onCheckedChange
    ) else Modifier

    Box(
        modifier = modifier
            .then(toggleable)
            .swipeable(
                state = thumbValue,
                anchors = mapOf(
                    minBound to false,
                    maxBound to true
                ),
                orientation = Orientation.Horizontal,
                enabled = enabled && onCheckedChange != null,
                reverseDirection = isRtl,
                interactionSource = interactionSource,
                thresholds = { _, _ ->
                    FractionalThreshold(0.5f)
                }
            )
            .wrapContentSize(Alignment.Center)
            .size(width = RailWidth, height = RailHeight)
    ) {
        SwitchImpl(
            enabled = enabled,
            thumbValue = thumbValue.offset,
            interactionSource = interactionSource,
            minBound = minBound,
            maxBound = maxBound
        )
    }
}

@Composable
private fun BoxScope.SwitchImpl(
    enabled: Boolean,
    thumbValue: State<Float>,
    interactionSource: MutableInteractionSource,
    minBound: Float,
    maxBound: Float,
) {
    // The swipeable offset can overshoot the anchors during resistance. Clamping keeps fraction in
    // 0..1 for the colour lerp and the glyph scaling.
    val thumbPosition = thumbValue.value.coerceIn(minBound, maxBound)

    // Example: with 1dp = 1px, minBound is 4 and maxBound is 58 - 4 - 24 = 30. A thumb at 17 gives
    // fraction 0.5.
    val fraction: Float = (thumbPosition - minBound) / (maxBound - minBound)

    val railColor = railColor(enabled, fraction)

    // The glyph is drawn in the rail colour so it reads as a cut-out. In dark theme while disabled
    // it uses a separate grey instead.
    val thumbBackgroundColor = if (DesignTheme.isLight || enabled) {
        railColor
    } else {
        Dark.SolidSystemGrayscale10
    }

    Canvas(modifier = Modifier.fillMaxSize(), onDraw = {
        drawRoundRect(
            color = railColor,
            cornerRadius = CornerRadius(
                RailRadius.toPx(),
                RailRadius.toPx()
            )
        )
    })

    val thumbColor = thumbColor(enabled)

    Box(
        modifier = Modifier
            .offset { IntOffset(thumbValue.value.roundToInt(), 0) }
            .shadow(if (enabled) ThumbElevation else 0.dp, CircleShape, clip = false)
            .background(thumbColor, shape = CircleShape)
            .clip(CircleShape)
            .align(Alignment.CenterStart)
            .indication(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = false, radius = ThumbRadius)
            )
            .size(ThumbDiameter)
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                if (fraction < 0.45f) {
                    // Maps fraction 0..0.45 to a cross scale of 1..0, so the cross shrinks as the
                    // thumb leaves the off anchor. Between 0.45 and 0.55 neither glyph is drawn.
                    drawCross(fraction = 1 - (fraction * 1f / 0.45f), crossColor = thumbBackgroundColor)
                } else if (fraction > 0.55f) {
                    // Maps fraction 0.55..1 to a check scale of 0..1.
                    drawCheck(fraction = (fraction - 0.55f) / 0.45f, checkColor = thumbBackgroundColor)
                }
            }
        )
    }
}

private fun DrawScope.drawCross(
    fraction: Float,
    crossColor: Color
) {
    // fraction 1 gives arms of 4dp from centre in each diagonal direction; fraction 0 collapses
    // the cross to a point.
    val crossLength = fraction * 4.dp.toPx()
    drawLine(
        crossColor,
        center - Offset(crossLength, crossLength),
        center + Offset(crossLength, crossLength),
        strokeWidth = 2.dp.toPx(),
        cap = StrokeCap.Round
    )
    drawLine(
        crossColor,
        center - Offset(-crossLength, crossLength),
        center + Offset(-crossLength, crossLength),
        strokeWidth = 2.dp.toPx(),
        cap = StrokeCap.Round
    )
}

private fun DrawScope.drawCheck(
    fraction: Float,
    checkColor: Color
) {
    val offset = 3.5.dp
    val checkStartLengthFull = offset.toPx()
    // The check's corner sits 2dp left of and 3.5dp below the thumb centre.
    val checkPosition = center + Offset(-2.dp.toPx(), offset.toPx())

    val checkStartLength = checkStartLengthFull * fraction
    drawLine(
        checkColor,
        checkPosition - Offset(checkStartLength, checkStartLength),
        checkPosition,
        strokeWidth = 2.dp.toPx(),
        cap = StrokeCap.Round
    )
    // The long stroke rises up and to the right by 7.5dp at full scale, against 3.5dp for the
    // short stroke.
    val checkEndLengthFull = 7.5.dp.toPx()
    val checkEndLength = checkEndLengthFull * fraction
    drawLine(
        checkColor,
        checkPosition,
        checkPosition + Offset(checkEndLength, -checkEndLength),
        strokeWidth = 2.dp.toPx(),
        cap = StrokeCap.Round
    )
}

@Composable
private fun thumbColor(enabled: Boolean): Color {
    return when {
        !enabled && !DesignTheme.isLight -> Dark.SystemGrayscale30
        else -> systemGrayscale00
    }
}

@Composable
private fun railColor(enabled: Boolean, fraction: Float): Color {
    val isLightTheme = DesignTheme.isLight

    return when {
        // Disabled rails ignore fraction, so they show no on/off colour change.
        !enabled -> if (isLightTheme) {
            systemGrayscale20
        } else {
            Dark.SystemGrayscale10
        }

        else -> androidx.compose.ui.graphics.lerp(
            if (isLightTheme) systemGrayscale30 else Dark.SolidSystemGrayscaleMinus20,
            DesignTheme.colors.brandPrimaryRegular,
            fraction
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun <T : Any> rememberSwipeableStateFor(
    value: T,
    onValueChange: (T) -> Unit,
    spec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec
): SwipeableState<T> {
    // The state is created once. Later changes to spec are not applied.
    val swipeableState = remember {
        SwipeableState(
            initialValue = value,
            animationSpec = spec,
            confirmStateChange = { true }
        )
    }

    val forceAnimationCheck = remember { mutableStateOf(false) }

    // Re-runs when the caller's value changes, and also when forceAnimationCheck flips. If the
    // caller ignores a swipe result, the thumb then animates back to the value it supplied.
    LaunchedEffect(value, forceAnimationCheck.value) {
        if (value != swipeableState.currentValue) {
            swipeableState.animateTo(value)
        }
    }

    // Keyed on the settled swipe value only. It reports a change solely when that value differs
    // from the caller's, so a programmatic animateTo that lands on the caller's value reports
    // nothing.
    DisposableEffect(swipeableState.currentValue) {
        if (value != swipeableState.currentValue) {
            onValueChange(swipeableState.currentValue)
            // Flipping the flag restarts the LaunchedEffect even when value is unchanged. Without
            // it a rejected swipe would leave the thumb at the wrong anchor.
            forceAnimationCheck.value = !forceAnimationCheck.value
        }

        onDispose { }
    }

    return swipeableState
}

@Preview
@Composable
private fun SwitchPreview() {
    val (checked, setChecked) = remember { mutableStateOf(true) }
    Switch(checked, onCheckedChange = {
        setChecked(it)
    })
}
