package com.instacart.design.compose.organisms.navigation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.colors.systemGrayscale70
import com.instacart.design.compose.atoms.ElevationHigh as elevationHigh
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.CartButtonSpec

/** Maximum width for the title and subtitle. */
private val TextSafeAreaWidth = 204.dp
private val ParallaxDistance = 20.dp

@Composable
fun ImageHeader(
    modifier: Modifier = Modifier,
    heightMode: TopNavigationHeader.ImageHeaderSpec.HeightMode,
    title: RichTextSpec,
    customContent: (@Composable BoxScope.() -> Unit)? = null,
    startIcon: NavigationIconSpec?,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    cartButton: CartButtonSpec? = null,
    image: ContentSlot?,
    backgroundColor: ColorSpec,
    progress: Float,
    titleColor: ColorSpec? = null,
    subtitle: RichTextSpec? = null,
    subtitleColor: ColorSpec? = null,
    gradientEnabled: Boolean = false,
    onRequestLightStatusBar: ((Boolean) -> Unit)? = null,
    subHeaderBar: (@Composable () -> Unit)? = null,
) {
    // This is true only at exactly zero progress, so any scroll at all flips the request back to
    // false.
    val forceLightStatusBar = progress == 0f
    // Keying on the boolean means the callback fires only when the fully expanded state is entered
    // or left, not on every progress change.
    LaunchedEffect(forceLightStatusBar) {
        onRequestLightStatusBar?.invoke(forceLightStatusBar)
    }

    if (subHeaderBar == null) {
        Box(
            modifier = modifier.imageHeaderModifier(progress, backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            ImageHeaderInternal(
                title = title,
                customContent = customContent,
                startIcon = startIcon,
                endIcon1 = endIcon1,
                endIcon2 = endIcon2,
                cartButton = cartButton,
                titleColor = titleColor,
                subtitle = subtitle,
                subtitleColor = subtitleColor,
                image = image,
                backgroundColor = backgroundColor,
                gradientEnabled = gradientEnabled,
                heightMode = heightMode,
                progress = progress
            )
        }
    } else {
        // With a sub header bar, it is stacked below the header
        Column(modifier = modifier.imageHeaderModifier(progress, backgroundColor)) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                ImageHeaderInternal(
                    title = title,
                    customContent = customContent,
                    startIcon = startIcon,
                    endIcon1 = endIcon1,
                    endIcon2 = endIcon2,
                    cartButton = cartButton,
                    titleColor = titleColor,
                    subtitle = subtitle,
                    subtitleColor = subtitleColor,
                    image = image,
                    backgroundColor = backgroundColor,
                    gradientEnabled = gradientEnabled,
                    heightMode = heightMode,
                    progress = progress
                )
            }

            // The sub header bar sits outside the faded inner box, so it keeps full opacity and
            // stays visible when the header is collapsed.
            subHeaderBar()
        }
    }
}

@Composable
private fun ImageHeaderInternal(
    title: RichTextSpec,
    customContent: (@Composable BoxScope.() -> Unit)?,
    startIcon: NavigationIconSpec?,
    endIcon1: ClickableIconSpec?,
    endIcon2: ClickableIconSpec?,
    cartButton: CartButtonSpec?,
    titleColor: ColorSpec?,
    subtitle: RichTextSpec?,
    subtitleColor: ColorSpec?,
    image: ContentSlot?,
    backgroundColor: ColorSpec,
    gradientEnabled: Boolean,
    heightMode: TopNavigationHeader.ImageHeaderSpec.HeightMode,
    progress: Float,
) {
    // The status bar inset is read here so the bar and the title offsets clear the system status
    // bar.
    val topInset = rememberInsetsPaddingValues(
        insets = LocalWindowInsets.current.statusBars,
        applyTop = true
    ).calculateTopPadding()

    // The image and the title fade out over the first third of the collapse: alpha 1 at progress 0,
    // 0.4 at 0.2, and 0 from about 0.33 on, so the text is gone well before the bar finishes
    // collapsing. The navigation bar does not fade.
    val contentAlpha = (1f - 3f * progress).coerceIn(0f, 1f)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image fills the box and shifts up as the header collapses
        if (image != null) {
            ContentBox(
                contentSlot = image,
                modifier = Modifier
                    .matchParentSize()
                    .alpha(contentAlpha)
                    .absoluteOffset(y = ParallaxDistance * -progress)
            )
        }

        // TopNavigationBarHeight must match the height TopNavigationBar actually takes, or the
        // title will overlap the bar or leave a gap below it.
        val topBarHeight = TopNavigationBarHeight + topInset

        val fixedHeight = if (heightMode is TopNavigationHeader.ImageHeaderSpec.HeightMode.Fixed) {
            // A fixed height counts the whole header, so the top bar and status bar inset are
            // subtracted to leave only the space above the title. For example, 220.dp minus a
            // 56.dp bar and a 24.dp inset leaves 140.dp. A height smaller than the bar leaves none.
            (heightMode.height - topBarHeight).coerceAtLeast(0.dp)
        } else {
            // In wrap mode the title is pushed down by exactly the bar height plus inset, so it
            // starts just below the overlaid navigation bar.
            topBarHeight
        }

        // Top padding above the title, shrinking to zero as the header collapses
        val headerHeight = lerp(start = fixedHeight, stop = 0.dp, fraction = progress)

        Box(
            modifier = Modifier.fillMaxWidth().alpha(contentAlpha),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(top = headerHeight)
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .let { setModifier ->
                        if (gradientEnabled) setModifier.background(brush = Brush.verticalGradient(
                            listOf(Color.Transparent, backgroundColor.value())
                        )) else setModifier
                    }
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(
                            start = keyline,
                            bottom = if (subtitle != null) 0.dp else 12.dp
                        )
                        .widthIn(max = TextSafeAreaWidth),
                    style = TextStyleSpec.title2,
                    color = titleColor?.value() ?: systemGrayscale70,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                if (subtitle != null) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .padding(
                                    start = keyline,
                                    top = 4.dp,
                                    bottom = 12.dp
                                )
                                .widthIn(max = TextSafeAreaWidth),
                            style = TextStyleSpec.bodySmall1,
                            color = subtitleColor?.value() ?: systemGrayscale70,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }
        }

        if (customContent !=  null) {
            // The bar is drawn last so that it stacks above the image and the title. It is also
            // outside the alpha-faded title box's own layout flow, since it is placed by the
            // padding alone.
            TopNavigationBar(
                modifier = Modifier.padding(top = topInset),
                progress = progress,
                customContent = customContent,
                startIcon = startIcon,
                endIcon1 = endIcon1,
                endIcon2 = endIcon2,
                cartButton = cartButton,
                elevateElements = true,
                transparent = true
            )
        } else {
            // Without custom content, the same title is handed to the bar, which presumably shows
            // it in the collapsed state while the large title above fades out.
            TopNavigationBar(
                title = title,
                startIcon = startIcon,
                modifier = Modifier.padding(top = topInset),
                progress = progress,
                endIcon1 = endIcon1,
                endIcon2 = endIcon2,
                cartButton = cartButton,
                elevateElements = true,
                transparent = true,
            )
        }
    }
}

@Composable
private fun elevation(progress: Float): Dp {
    val elevation by animateDpAsState(
        targetValue = if (progress < 1f) {
            0.dp
        } else {
            elevationHigh
        },
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        )
    )

    return elevation
}

private fun Modifier.imageHeaderModifier(progress: Float, backgroundColor: ColorSpec): Modifier {
    return composed {
        // This is wrapped in composed because reading the animated elevation and the theme colors
        // needs a composition.
        val viewElevation = elevation(progress)
        // The background blends from the header color at progress 0 to the surface color at
        // progress 1.
        val titleCollapsedBackground =
            lerp(backgroundColor.value(), surfaceColor(), progress)

        // The shadow is applied before the background so that it draws outside the painted area.
        shadow(viewElevation)
            .fillMaxWidth()
            .background(titleCollapsedBackground)
    }
}

@Preview
@Composable
private fun WrappedHeightHeader() {
    ImageHeader(
        title = "Grocery".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        cartButton = CartButtonSpec(count = 2),
        heightMode = TopNavigationHeader.ImageHeaderSpec.HeightMode.Wrap,
        image = null,
        backgroundColor = ColorSpec.fromColor(Color(0xFFFFF2D0)),
        progress = 0f,
        subtitle = "Small Orders • Free Priority Delivery".toTextSpec(),
        gradientEnabled = false
    )
}

@Preview
@Composable
private fun FixedHeightHeader() {
    ImageHeader(
        title = "Summer Salads".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        cartButton = CartButtonSpec(count = 2),
        heightMode = TopNavigationHeader.ImageHeaderSpec.HeightMode.Fixed(height = 220.dp),
        image = null,
        backgroundColor = ColorSpec.fromColor(Color(0xFFFFF2D0)),
        progress = 0f,
        subtitle = "$10 off any order with lettuce".toTextSpec(),
        gradientEnabled = true
    )
}
