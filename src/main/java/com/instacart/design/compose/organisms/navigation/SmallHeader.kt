package com.instacart.design.compose.organisms.navigation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.statusBarsPadding
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.ElevationHigh as elevationHigh
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.buttons.CartButtonSpec

/**
 * isElevated has no default, so every caller must state whether the header casts a shadow.
 */
@Composable
fun SmallHeader(
    title: RichTextSpec?,
    modifier: Modifier = Modifier,
    customContent: @Composable (BoxScope.() -> Unit)? = null,
    startIcon: NavigationIconSpec? = NavigationIconSpec.up(),
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    cartButton: CartButtonSpec? = null,
    isElevated: Boolean,
    subHeaderBar: (@Composable () -> Unit)? = null

) {
    val elevation = elevation(isElevated)
    if (subHeaderBar == null) {
        // Without a sub header bar the header modifier goes straight onto the single bar, so no
        // extra Column wraps it.
        SmallHeaderInternal(
            modifier = modifier.smallHeaderModifier(elevation),
            title = title,
            customContent = customContent,
            startIcon = startIcon,
            endIcon1 = endIcon1,
            endIcon2 = endIcon2,
            cartButton = cartButton
        )
    } else {
        // With a sub header bar, the header modifier moves to the Column so the shadow, background
        // and status bar padding wrap both bars as one block; the inner bar then gets the default
        // Modifier.
        Column(
            modifier = modifier.smallHeaderModifier(elevation),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                SmallHeaderInternal(
                    title = title,
                    customContent = customContent,
                    startIcon = startIcon,
                    endIcon1 = endIcon1,
                    endIcon2 = endIcon2,
                    cartButton = cartButton
                )
                subHeaderBar.invoke()
            }
        )
    }
}

@Composable
private fun SmallHeaderInternal(
    modifier: Modifier = Modifier,
    title: RichTextSpec?,
    customContent: @Composable (BoxScope.() -> Unit)? = null,
    startIcon: NavigationIconSpec? = NavigationIconSpec.up(),
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    cartButton: CartButtonSpec? = null,
) {
    // When customContent is given, title is ignored; both branches pass the same icons and cart
    // button.
    if (customContent != null) {
        TopNavigationBar(
            customContent = customContent,
            startIcon = startIcon,
            endIcon1 = endIcon1,
            endIcon2 = endIcon2,
            cartButton = cartButton,
            modifier = modifier
        )
    } else {
        TopNavigationBar(
            title = title,
            startIcon = startIcon,
            endIcon1 = endIcon1,
            endIcon2 = endIcon2,
            cartButton = cartButton,
            modifier = modifier
        )
    }
}

@Composable
private fun elevation(isElevated: Boolean): Dp {
    // Switching isElevated animates the shadow over 250 ms instead of jumping, for example from
    // 0.dp up to elevationHigh when content scrolls under the header.
    val elevation by animateDpAsState(
        targetValue = if (isElevated) {
            elevationHigh
        } else {
            0.dp
        },
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing,
        )
    )
    return elevation
}

private fun Modifier.smallHeaderModifier(elevation: Dp): Modifier {
    // composed defers surfaceColor() to composition, since a plain Modifier extension cannot call
    // a composable; shadow comes before background so the shadow draws outside the filled surface.
    return this.composed {
        shadow(elevation)
            .fillMaxWidth()
            .background(surfaceColor())
            .statusBarsPadding()
    }
}
