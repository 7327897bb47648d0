package com.instacart.design.compose.molecules

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.ElevationLow as elevationLow
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.utils.shape.ArrowPosition
import com.instacart.design.compose.utils.shape.ArrowSpec
import com.instacart.design.compose.utils.shape.ArrowedBubbleShape
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.min

/**
 * Shows [anchor] together with a coach mark popup that is dismissed automatically after a timeout.
 */
@Composable
fun Coachmark(
    coachmarkSpec: CoachmarkSpec,
    modifier: Modifier = Modifier,
    anchor: @Composable () -> Unit,
) {
    DismissibleCoachmark(coachmarkSpec, modifier, anchor)
}

@Composable
private fun DismissibleCoachmark(
    coachmarkSpec: CoachmarkSpec,
    modifier: Modifier = Modifier,
    anchor: @Composable () -> Unit,
) {
    val expanded = coachmarkSpec.expanded
    val autoDismissThresholdMillis = calculateAutoDismissThresholdMillis()

    if (expanded) {
        // Keyed on expanded, so the timer restarts each time the coach mark opens. Leaving
        // composition or a change of key cancels the delay with a CancellationException, which is
        // swallowed so a cancelled timer never dismisses; an error of onDismissRequest is not.
        LaunchedEffect(expanded) {
            try {
                delay(autoDismissThresholdMillis)
                coachmarkSpec.onDismissRequest()
            } catch (t: CancellationException) {
            }
        }
    }

    AnchorWithCoachmarkPopup(coachmarkSpec, modifier, anchor)
}

@Composable
private fun AnchorWithCoachmarkPopup(
    coachmarkSpec: CoachmarkSpec,
    modifier: Modifier = Modifier,
    anchor: @Composable () -> Unit
) {
    // Starts false so the first expansion runs the enter animation instead of appearing at full
    // size.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = coachmarkSpec.expanded

    val systemBarInsets = LocalWindowInsets.current
    val topPadding = rememberInsetsPaddingValues(
        insets = systemBarInsets.statusBars,
        applyTop = true,
    ).calculateTopPadding()
    val bottomPadding = rememberInsetsPaddingValues(
        insets = systemBarInsets.navigationBars,
        applyBottom = true,
    ).calculateBottomPadding()

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        anchor()

        // Stays composed while the exit animation runs: target is already false but current state
        // is still true until the transition settles.
        if (expandedStates.currentState || expandedStates.targetState) {

            val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
            var arrowOffsetX by remember { mutableStateOf(0.dp) }
            // Starts at the preferred side and is corrected by onPositionCalculated once real
            // bounds are known.
            var relativeToAnchor by remember { mutableStateOf(coachmarkSpec.preferredPosition) }
            val density = LocalDensity.current

            val preferredPosition = coachmarkSpec.preferredPosition
            val insets = ScreenInsets(
                statusBarHeight = with(density) { topPadding.roundToPx() },
                navigationBarHeight = with(density) { bottomPadding.roundToPx() },
            )
            // Runs during popup positioning; the state it writes recomposes the content so the
            // arrow side, arrow offset and scale pivot follow the final bounds.
            val onPositionCalculated = { anchorBounds: IntRect, coachmarkBounds: IntRect ->
                transformOriginState.value = calculateTransformOrigin(anchorBounds, coachmarkBounds)
                arrowOffsetX = calculateArrowOffsetX(density, anchorBounds, coachmarkBounds)
                relativeToAnchor = calculateAnchorRelativePosition(anchorBounds, coachmarkBounds)
            }

            val coachmarkPositionProvider =
                CoachmarkPositionProvider(preferredPosition, insets, density, onPositionCalculated)

            Popup(
                coachmarkPositionProvider,
                onDismissRequest = coachmarkSpec.onDismissRequest,
                properties = PopupProperties(focusable = true),
            ) {
                CoachmarkAnimatedContent(expandedStates, transformOriginState, coachmarkSpec.text, arrowOffsetX, relativeToAnchor, modifier)
            }
        }
    }
}

@Composable
private fun CoachmarkAnimatedContent(
    expandedStates: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    text: TextSpec,
    arrowOffsetX: Dp,
    relativeToAnchor: CoachmarkPosition,
    modifier: Modifier = Modifier
) {
    val transition = updateTransition(expandedStates, "Coachmark")

    val scale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(
                    durationMillis = InTransitionDuration,
                    easing = LinearOutSlowInEasing
                )
            } else {
                tween(durationMillis = 30, delayMillis = 45)
            }
        },
        label = "CoachmarkScaleAnimation"
    ) { expanded ->
        if (expanded) 1f else 0.8f
    }
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                // Fades in within 30 ms, well before the 120 ms scale finishes.
                tween(durationMillis = 30)
            } else {
                tween(durationMillis = OutTransitionDuration)
            }
        },
        label = "CoachmarkAlphaAnimation"
    ) { expanded ->
        if (expanded) 1f else 0f
    }

    CoachmarkContentInternal(
        text,
        scale,
        alpha,
        transformOriginState,
        arrowOffsetX,
        relativeToAnchor,
        modifier
    )
}

@Composable
fun CoachmarkContentInternal(
    text: TextSpec,
    scale: Float,
    alpha: Float,
    transformOriginState: MutableState<TransformOrigin>,
    arrowOffsetX: Dp,
    relativeToAnchor: CoachmarkPosition,
    modifier: Modifier = Modifier,
) {
    val arrowPosition = when(relativeToAnchor) {
        CoachmarkPosition.BelowAnchor -> ArrowPosition.Top
        CoachmarkPosition.AboveAnchor -> ArrowPosition.Bottom
    }
    val arrowSpec = ArrowSpec(
        width = CoachmarkArrowWidth,
        height = CoachmarkArrowHeight,
        offsetX = arrowOffsetX,
        position= arrowPosition
    )
    val shape = ArrowedBubbleShape(CoachmarkRoundedCornerRadius, arrowSpec)
    val contentDescription = coachmarkContentDescription(text = text)

    Surface(
        modifier = modifier
            .width(CoachmarkWidth)
            .wrapContentHeight()
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
                // Read inside the layer block, so a new pivot updates the drawing without
                // recomposing this content.
                this.transformOrigin = transformOriginState.value
            }
            .semantics(mergeDescendants = true) {
                // Merged semantics give screen readers one node holding the text and the dismiss
                // time instead of the bare text.
                this.text = contentDescription
            },
        shape = shape,
        color = CoachmarkBackgroundColor.value(),
        elevation = elevationLow,
    ) {
        val paddingTop = when(relativeToAnchor) {
            // The arrow is drawn inside the bubble's bounds, so its height is added to the padding
            // on the arrow's side to keep text clear of it.
            CoachmarkPosition.BelowAnchor -> CoachmarkPaddingTop + CoachmarkArrowHeight
            CoachmarkPosition.AboveAnchor -> CoachmarkPaddingTop
        }

        val paddingBottom = when(relativeToAnchor) {
            CoachmarkPosition.BelowAnchor -> CoachmarkPaddingBottom
            CoachmarkPosition.AboveAnchor -> CoachmarkPaddingBottom + CoachmarkArrowHeight
        }

        Text(
            text = text,
            modifier = Modifier.padding(
                start = CoachmarkPaddingHorizontal,
                top = paddingTop,
                end = CoachmarkPaddingHorizontal,
                bottom = paddingBottom,
            ),
            style = TextStyleSpec.bodyMedium1,
            color = CoachmarkTextColor.value(),
            overflow = TextOverflow.Ellipsis,
            maxLines = CoachmarkTextMaxLines
        )
    }
}

@Composable
private fun coachmarkContentDescription(text: TextSpec): AnnotatedString {
    // Whole seconds, truncated by integer division: a recommended 4,500 ms is read out as 4.
    val dismissThresholdInSeconds = calculateAutoDismissThresholdMillis() / 1000
    return AnnotatedString(
        stringResource(
            R.string.cp_coachmark_content_description,
            text.stringValue(),
            dismissThresholdInSeconds
        )
    )
}

@Composable
private fun calculateAutoDismissThresholdMillis(): Long {
    // Use the accessibility manager's recommended timeout when available, otherwise the fixed default.
    return LocalAccessibilityManager.current?.calculateRecommendedTimeoutMillis(
        originalTimeoutMillis = CoachmarkAutoDismissThreshold,
        containsIcons = false,
        containsText = true,
        containsControls = false
    ) ?: CoachmarkAutoDismissThreshold
}

private fun calculateTransformOrigin(anchorBounds: IntRect, coachmarkBounds: IntRect): TransformOrigin {
    // Pivot x is the centre of the horizontal overlap between anchor and coach mark, as a fraction
    // of the coach mark width. Example: coach mark 100..356, anchor 200..260 gives centre 230 and
    // pivot (230-100)/256 ≈ 0.51.
    val pivotFractionX = if (coachmarkBounds.left < anchorBounds.right) {
        // Reached only when the anchor's right edge lies past the coach mark's left, so true here
        // means a coach mark wholly left of the anchor; it scales out from its right edge.
        if (coachmarkBounds.right <= anchorBounds.left) {
            1f
        } else if (coachmarkBounds.width == 0) {
            0f
        } else {
            val intersectionCenter =
                (max(
                    anchorBounds.left,
                    coachmarkBounds.left
                ) + min(
                    anchorBounds.right,
                    coachmarkBounds.right
                )) / 2
            (intersectionCenter - coachmarkBounds.left).toFloat() / coachmarkBounds.width
        }
    } else {
        // Coach mark wholly right of the anchor, so it scales out from its left edge.
        0f
    }

    // Same rule on the vertical axis: pivot 1 when the coach mark is above the anchor, 0 when
    // below, overlap centre otherwise.
    val pivotFractionY = if (coachmarkBounds.top < anchorBounds.bottom) {
        if (coachmarkBounds.bottom <= anchorBounds.top) {
            1f
        } else if (coachmarkBounds.height == 0) {
            0f
        } else {
            val intersectionCenter =
                (max(
                    anchorBounds.top,
                    coachmarkBounds.top
                ) + min(
                    anchorBounds.bottom,
                    coachmarkBounds.bottom
                )) / 2
            (intersectionCenter - coachmarkBounds.top).toFloat() / coachmarkBounds.height
        }
    } else {
        0f
    }

    return TransformOrigin(pivotFractionX, pivotFractionY)
}

/**
 * @return the x position of the arrow's left edge, relative to the left of the coach mark
 */
private fun calculateArrowOffsetX(density: Density, anchorBounds: IntRect, coachmarkBounds: IntRect): Dp {
    val arrowWidthPx = with(density) { CoachmarkArrowWidth.roundToPx() }
    // the x position of the anchor's centre minus, the coach mark's left, minus half the width of the arrow
    val arrowOffsetXPx = anchorBounds.left + anchorBounds.width / 2 - coachmarkBounds.left - arrowWidthPx / 2
    val arrowOffsetX = with(density) { arrowOffsetXPx.toDp() }

    // Keeps the arrow at least the minimum offset from each side of the 256 dp bubble, so it stays
    // clear of the rounded corners: range 16..220 dp.
    return arrowOffsetX.coerceIn(
        CoachmarkArrowMinHorizontalOffset,
        CoachmarkWidth - CoachmarkArrowMinHorizontalOffset - CoachmarkArrowWidth
    )
}

private fun calculateAnchorRelativePosition(anchorBounds: IntRect, coachmarkBounds: IntRect): CoachmarkPosition {
    // Reports the side actually chosen by the position provider, which can differ from the
    // preferred one when that side did not fit.
    return if (anchorBounds.top > coachmarkBounds.top) {
        CoachmarkPosition.AboveAnchor
    } else {
        CoachmarkPosition.BelowAnchor
    }
}

/**
 * Try to align [anchorBounds] to the center by subtracting the popup width (minus anchor width)
 * by two, keeping the left edge at least [keyline] away from the window's left edge.
 *
 * +----------+
 * |          |
 * |    P     |
 * |    |-----|--+
 * +--|-o  o--|  |
 *    |-------|  |
 *            |--|
 *
 * However, if this positions the right edge past [keyline] from the window's right edge, instead
 * right align the popup at that position:
 *
 *   +----------+
 *   |          |
 *   |    P     |
 * +-|----------|
 * | |--|-o  o--|
 * | |--|-------|
 * | |-----|
 * +-------+
 */
internal fun popupX(anchorBounds: IntRect, displayWidth: Int, coachmarkWidth: Int, keyline: Int): Int {
    // Centering wins unless it pushes the right edge within keyline of the display edge. Example:
    // display 1080, width 700, keyline 48 caps x at 332. The cap is applied last, so on a narrow
    // display it can drop below keyline.
    return centeredX(anchorBounds, coachmarkWidth, keyline).coerceAtMost(displayWidth - keyline - coachmarkWidth)
}

private fun centeredX(anchorBounds: IntRect, coachmarkWidth: Int, keyline: Int): Int {
    // Half of the extra width, so the popup's centre lines up with the anchor's centre; negative
    // when the anchor is wider than the coach mark, which shifts the popup right.
    val horizontalOffset = (coachmarkWidth - anchorBounds.width) / 2

    return (anchorBounds.left - horizontalOffset).coerceAtLeast(keyline)
}

internal fun popupY(
    preferredPosition: CoachmarkPosition,
    screenHeight: Int,
    screenInsets: ScreenInsets,
    anchorBounds: IntRect,
    coachmarkHeight: Int,
    arrowHeight: Int,
    verticalOffset: Int,
): Int {
    // Place the popup on the other side of the anchor whenever it doesn't fit on the preferred side
    val totalHeight = coachmarkHeight + arrowHeight + verticalOffset

    // Popup top when placed below: clears the anchor's bottom plus room for the arrow and the
    // vertical offset.
    val topY = anchorBounds.bottom + arrowHeight + verticalOffset
    // Popup top when placed above: the coach mark, arrow and offset all sit between this y and the
    // anchor's top.
    val bottomY = anchorBounds.top - totalHeight

    // Strictly greater, so a coach mark that exactly fills the space under the status bar does not
    // count as fitting.
    val fitsAboveAnchor = anchorBounds.top > totalHeight + screenInsets.statusBarHeight

    val fitsBelowAnchor =
        screenHeight - anchorBounds.bottom - screenInsets.navigationBarHeight > totalHeight

    // Each preferred side falls back to the other when it does not fit, even if the other side
    // does not fit either; the else branch is reached by no value of the two-value enum.
    return when {
        preferredPosition == CoachmarkPosition.AboveAnchor && fitsAboveAnchor -> bottomY
        preferredPosition == CoachmarkPosition.AboveAnchor && !fitsAboveAnchor -> topY
        preferredPosition == CoachmarkPosition.BelowAnchor && fitsBelowAnchor -> topY
        preferredPosition == CoachmarkPosition.BelowAnchor && !fitsBelowAnchor -> bottomY
        else -> topY
    }
}

@Preview
@Composable
private fun PreviewCoachmark() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val text =
            TextSpec.fromString("A multi line text description of what this is. A multi line text description of what this is. A multi line text description of what this is.")

        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        CoachmarkContentInternal(text, 1f, 1f, transformOriginState, 124.dp, CoachmarkPosition.BelowAnchor)
    }
}


// Width is set to 256 dp for coachmark
private val CoachmarkWidth = 256.dp
// Rounded corner radius is set to 8dp for coachmark
private val CoachmarkRoundedCornerRadius = 8.dp
// Default vertical offset between coach mark and anchor view
internal val CoachmarkVerticalOffset = 0.dp
// Padding is set to 12dp left to right for coachmark
private val CoachmarkPaddingHorizontal = 12.dp
// Padding is set to 11dp Top for coachmark when the arrow is on the bottom
private val CoachmarkPaddingTop = 11.dp
// Padding is set to 13dp Bottom for coachmark when the arrow is on the top
private val CoachmarkPaddingBottom = 13.dp
// Arrow height is set to 8dp for coachmark
internal val CoachmarkArrowHeight = 8.dp
// Arrow width is set to 20dp for coachmark
private val CoachmarkArrowWidth = 20.dp
// Minimum horizontal offset of the coachmark arrow
private val CoachmarkArrowMinHorizontalOffset = 16.dp
// Max number of text lines is set to 8 for coachmark
private const val CoachmarkTextMaxLines = 8

private val CoachmarkBackgroundColor = ColorSpec.BrandHighlightDark
private val CoachmarkTextColor = ColorSpec.SystemGrayscale00

private const val InTransitionDuration = 120
private const val OutTransitionDuration = 75
private const val CoachmarkAutoDismissThreshold = 4_000L // ms
