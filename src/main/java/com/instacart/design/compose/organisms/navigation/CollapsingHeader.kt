package com.instacart.design.compose.organisms.navigation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import com.google.accompanist.insets.statusBarsPadding

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.bodyLarge1
import com.instacart.design.compose.atoms.ElevationHigh as elevationHigh
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.title1
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.buttons.CartButtonSpec

/**
 * @param title - header title, shrinks from title1 to bodyLarge1 as progress grows
 * @param startIcon - navigation icon shown at the start
 * @param modifier - applied to the header container
 * @param endIcon1 - first end icon
 * @param endIcon2 - second end icon
 * @param progress - scroll progress value
 * @param subHeaderBar - displays below header
 */
@Composable
fun CollapsingHeader(
    title: RichTextSpec,
    startIcon: NavigationIconSpec? = null,
    modifier: Modifier = Modifier,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    cartButton: CartButtonSpec? = null,
    progress: Float = 0f,
    subHeaderBar: @Composable (() -> Unit)? = null
) {
    // Computed once so both layout branches use the same animated elevation.
    val elevation = elevation(progress)
    if (subHeaderBar == null) {
        Box(
            modifier = modifier
                .collapsingHeaderModifier(elevation = elevation),
            contentAlignment = Alignment.TopStart
        ) {
            CollapsingHeaderInternal(
                title = title,
                startIcon = startIcon,
                endIcon1 = endIcon1,
                endIcon2 = endIcon2,
                cartButton = cartButton,
                progress = progress,
                modifier = Modifier,
            )
        }
    } else {
        Column(
            modifier = modifier.collapsingHeaderModifier(elevation = elevation),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                CollapsingHeaderInternal(
                    title = title,
                    startIcon = startIcon,
                    endIcon1 = endIcon1,
                    endIcon2 = endIcon2,
                    cartButton = cartButton,
                    progress = progress,
                    modifier = Modifier,
                )
            }
            // The sub header sits below the title area and shares the header's shadow and
            // background.
            subHeaderBar()
        }
    }
}

@Composable
private fun CollapsingHeaderInternal(
    title: RichTextSpec,
    startIcon: NavigationIconSpec?,
    endIcon1: ClickableIconSpec?,
    endIcon2: ClickableIconSpec?,
    cartButton: CartButtonSpec?,
    progress: Float,
    modifier: Modifier
) {

    val titlePaddingEnd = topNavigationBarTitlePaddingEnd(endIcon1, endIcon2, cartButton)
    // Font size interpolates linearly from title1 at progress 0 to bodyLarge1 at 1; the weight
    // switches from Bold to SemiBold in one step at progress 0.5.
    val titleStyle = TextStyleSpec.title1.copy(
        fontSize = lerp(
            title1.fontSize,
            bodyLarge1.fontSize,
            progress
        ),
        fontWeight = if (progress < 0.5f) {
            FontWeight.Bold
        } else {
            FontWeight.SemiBold
        }
    )
    // With a start icon the collapsed title starts at 72.dp so it clears the icon; without one it
    // stays at the keyline.
    val iconStart = if (startIcon != null) 72.dp else keyline

    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = lerp(keyline, iconStart, progress),
                top = lerp(TopNavigationBarHeight, 16.dp, progress),
                end = if (titlePaddingEnd == keyline) {
                    keyline
                } else {
                    lerp(keyline, titlePaddingEnd, progress)
                },
                bottom = lerp(12.dp, 16.dp, progress)
            ),
        style = titleStyle,
        color = DesignTheme.colors.systemGrayscale70,
        textAlign = TextAlign.Start,
    )
    // Drawn after the title in the same Box, so the transparent bar and its icons overlay the
    // title, and its own title is left null to avoid a second title.
    TopNavigationBar(
        title = null,
        startIcon = startIcon,
        modifier = modifier,
        endIcon1 = endIcon1,
        endIcon2 = endIcon2,
        cartButton = cartButton,
        transparent = true
    )
}

/**
 * Elevation is 0 only while progress is exactly 0; any scroll at all targets elevationHigh, and
 * the change animates over 250 ms instead of tracking progress.
 */
@Composable
private fun elevation(progress: Float) = animateDpAsState(
    targetValue = if (progress == 0f) 0.dp else elevationHigh,
    animationSpec = tween(
        durationMillis = 250,
        easing = FastOutSlowInEasing
    )
).value

/**
 * Order matters: the shadow is drawn outside the background, and statusBarsPadding comes after the
 * background so the surface color also fills behind the status bar.
 */
private fun Modifier.collapsingHeaderModifier(elevation: Dp): Modifier = composed {
    this
        .shadow(elevation = elevation)
        .fillMaxWidth()
        .background(surfaceColor())
        .statusBarsPadding()
}
