package com.instacart.design.compose.organisms.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.ElevationLow as elevationLow
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.buttons.CartButton
import com.instacart.design.compose.molecules.buttons.shape
import com.instacart.design.compose.molecules.specs.buttons.CartButtonSpec

/**
 * @param title An optional string to be rendered in the top bar
 * @param startIcon The navigation icon rendered on the start of the top bar
 * @param progress Describes the scroll progress. 0.0 represents top of the scroll, while 1.0 represents the "stuck" down state.
 * @param endIcon1 The first trailing icon rendered on the end side of the top bar
 * @param endIcon2 The second trailing icon rendered on the end side of the top bar
 * @param iconBackgroundColor The background color of elevated icons
 * @param cartButton A cart button
 * @param transparent If true, no surface background is drawn behind the bar
 * @param elevateElements If true, attempts to elevate UI elements in transparent mode.
 */
@Composable
fun TopNavigationBar(
    title: RichTextSpec?,
    startIcon: NavigationIconSpec?,
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    iconBackgroundColor: Color = surfaceColor(),
    cartButton: CartButtonSpec? = null,
    transparent: Boolean = false,
    elevateElements: Boolean = false
) {
    // This overload turns a title into custom content. The title is padded so it lines up with the
    // icons around it.
    TopNavigationBarInternal(
        modifier = modifier,
        progress = progress,
        customContent = {
            if (title != null) {
                AnimatedVisibility(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart)
                        .padding(
                            start = topNavigationBarTitlePaddingStart(startIcon),
                            end = topNavigationBarTitlePaddingEnd(
                                endIcon1 = endIcon1,
                                endIcon2 = endIcon2,
                                cartButton = cartButton
                            )
                        ),
                    visible = progress == 1f,
                    enter = fadeIn(initialAlpha = 0.3f),
                    exit = fadeOut()
                ) {
                    TopNavigationBarTitle(title = title)
                }
            }
        },
        startIcon = startIcon,
        endIcon1 = endIcon1,
        endIcon2 = endIcon2,
        iconBackgroundColor = iconBackgroundColor,
        cartButton = cartButton,
        transparent = transparent,
        elevateElements = elevateElements,
        elevateCustomContent = false
    )
}

@Composable
fun TopNavigationBar(
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    customContent: (@Composable BoxScope.() -> Unit)?,
    startIcon: NavigationIconSpec?,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    iconBackgroundColor: Color = surfaceColor(),
    cartButton: CartButtonSpec? = null,
    transparent: Boolean = false,
    elevateElements: Boolean = false
) {
    // This overload is for callers that supply their own content, which is elevated along with the
    // icons.
    TopNavigationBarInternal(
        modifier = modifier,
        progress = progress,
        customContent = customContent,
        startIcon = startIcon,
        endIcon1 = endIcon1,
        endIcon2 = endIcon2,
        iconBackgroundColor = iconBackgroundColor,
        cartButton = cartButton,
        transparent = transparent,
        elevateElements = elevateElements,
        elevateCustomContent = true
    )
}

/**
 * This lays out one row in order: start icon, flexible content, up to two end icons, then the cart
 * button. Each of them is optional. progress controls both the padding and the shadow.
 */
@Composable
private fun TopNavigationBarInternal(
    modifier: Modifier = Modifier,
    progress: Float,
    customContent: (@Composable BoxScope.() -> Unit)?,
    startIcon: NavigationIconSpec?,
    endIcon1: ClickableIconSpec?,
    endIcon2: ClickableIconSpec?,
    iconBackgroundColor: Color,
    cartButton: CartButtonSpec?,
    transparent: Boolean,
    elevateElements: Boolean,
    elevateCustomContent: Boolean
) {
    // Elevation fades out as the bar scrolls: at progress 0 it is the full elevationLow in pixels,
    // at 1 it is 0, and at 0.5 it is half. It is only non-zero when the bar is transparent and
    // elevateElements is set, so an opaque bar never shadows its elements.
    val elevation = if (transparent && elevateElements) {
        lerp(
            with(LocalDensity.current) { elevationLow.toPx() },
            0f,
            progress
        )
    } else {
        0f
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(TopNavigationBarHeight)
            .let {
                // When transparent, nothing is painted here, and the only backgrounds come from
                // the elevated icons and content.
                if (!transparent) {
                    it.background(surfaceColor())
                } else {
                    it
                }
            }
            .padding(
                start = if (startIcon != null) {
                    // At progress 1 no circle is drawn behind the icon (elevation is 0), so the
                    // row pulls in by the circle's inset. That keeps the bare glyph on the keyline
                    // instead of 6dp inside it. At progress 0 the circle's outer edge sits on the
                    // keyline.
                    lerp(
                        keyline,
                        KeylineMinusBackgroundPadding,
                        progress
                    )
                } else {
                    keyline
                },
                end = if (cartButton != null) {
                    keyline
                } else {
                    lerp(
                        keyline,
                        KeylineMinusBackgroundPadding,
                        progress
                    )
                }
            ),
        horizontalArrangement = Arrangement.spacedBy(SpacingBetweenIcons),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The navigation spec is turned into a clickable spec so it shares the same elevated
        // rendering as the end icons.
        startIcon?.let {
            ElevatedIcon(
                startIcon.toClickableIconSpec(),
                backgroundColor = iconBackgroundColor,
                elevation = elevation
            )
        }

        // weight(1f) gives this Box all width the icons and cart button leave. Its fixed 36dp
        // height matches the icon circles, so a shadowed pill lines up with them.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .weight(1f)
                .let {
                    if (elevateCustomContent) {
                        // The layer is clipped to the rounded shape, so anything the content draws
                        // outside the 8dp corners is cut off even when elevation is 0.
                        it.graphicsLayer(
                            shadowElevation = elevation,
                            shape = CustomContentBackgroundShape,
                            clip = true
                        )
                    } else {
                        it
                    }
                }
                .height(CustomContentBackgroundSize)
                .let {
                    // The surface is drawn only while a shadow exists. Once elevation reaches 0,
                    // the content shows directly over whatever is behind the bar.
                    if (elevateCustomContent && elevation > 0f) {
                        it.background(
                            surfaceColor(),
                            shape = CustomContentBackgroundShape,
                        )
                    } else {
                        it
                    }
                }
        ) {
            customContent?.invoke(this)
        }

        endIcon1?.let {
            ElevatedIcon(
                endIcon1,
                backgroundColor = iconBackgroundColor,
                elevation = elevation
            )
        }

        endIcon2?.let {
            ElevatedIcon(
                endIcon2,
                backgroundColor = iconBackgroundColor,
                elevation = elevation
            )
        }

        cartButton?.let {
            CartButton(
                spec = cartButton,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .graphicsLayer(
                        shadowElevation = elevation,
                        shape = cartButton.size.shape,
                        clip = true
                    )
            )
        }
    }
}

@Composable
private fun ElevatedIcon(
    spec: ClickableIconSpec,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    elevation: Float,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The description is resolved to a string in composition, then set on the icon's semantics
    // below.
    val contentDescription = spec.contentDescription.stringValue()

    Box(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(
                    bounded = false,
                    radius = IconSize
                ),
                onClick = spec.onClick,
            )
            .graphicsLayer(
                shadowElevation = elevation,
                shape = IconBackgroundShape,
                clip = true
            )
            .size(IconBackgroundSize)
            .let {
                // The circle is filled only while elevated. At elevation 0 only the glyph remains,
                // which matches the keyline shift in the row padding.
                if (elevation > 0f) {
                    it.background(
                        color = backgroundColor,
                        shape = IconBackgroundShape
                    )
                } else {
                    it
                }
            },
        contentAlignment = Alignment.Center
    ) {
        IconBox(
            iconSlot = spec.icon,
            color = DesignTheme.colors.systemGrayscale70,
            modifier = modifier
                .semantics {
                    this.contentDescription = contentDescription
                }
                .size(IconSize)
        )
    }
}

@Composable
fun TopNavigationBarTitle(
    title: RichTextSpec,
    modifier: Modifier = Modifier
) {
    // The title is limited to one line and ends with an ellipsis when there is not enough room.
    Text(
        text = title,
        modifier = modifier,
        style = TextStyleSpec.bodyLarge1,
        color = DesignTheme.colors.systemGrayscale70,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

// HELPERS
// =======================================================================================

@Composable
fun topNavigationBarTitlePaddingStart(startIcon: NavigationIconSpec?): Dp {
    return if (startIcon != null) {
        // The Row's spacedBy already adds 8dp between the start icon and the content Box.
        // Subtracting it keeps the total gap at TitlePaddingStart: 26dp - 8dp = 18dp of padding.
        TitlePaddingStart - SpacingBetweenIcons
    } else {
        0.dp
    }
}

@Composable
fun topNavigationBarTitlePaddingEnd(
    endIcon1: ClickableIconSpec?,
    endIcon2: ClickableIconSpec?,
    cartButton: CartButtonSpec?
): Dp {
    // With nothing on the end side, the Box reaches the row's end padding, so the title keeps a
    // full keyline of room. Otherwise the 8dp row spacing is counted out: 24dp - 8dp = 16dp.
    return if (endIcon1 == null && endIcon2 == null && cartButton == null) {
        keyline
    } else {
        TitlePaddingEnd - SpacingBetweenIcons
    }
}

/**
 * This is the fixed height of the bar. It is public so callers can reserve the same space.
 */
val TopNavigationBarHeight: Dp = 56.dp

/**
 * This is the gap the Row inserts between every pair of children, and the title padding helpers
 * subtract it.
 */
private val SpacingBetweenIcons = 8.dp

private val IconSize = 24.dp

private val IconBackgroundSize = 36.dp

private val IconBackgroundShape = CircleShape

private val TitlePaddingStart = 26.dp

private val TitlePaddingEnd = 24.dp

/**
 * Half of the gap between the circle and the glyph: (36dp - 24dp) / 2 = 6dp. An icon's glyph sits
 * this far inside its background circle.
 */
private val KeylineMinusBackgroundPadding =
    keyline - (IconBackgroundSize - IconSize) / 2

private val CustomContentBackgroundSize = 36.dp

private val CustomContentBackgroundShape = RoundedCornerShape(8.dp)

// PREVIEW
// =======================================================================================

// On black background, pattern 1
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
private fun TopNavigationBarScrolled() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        endIcon1 = null,
        endIcon2 = null,
        cartButton = null
    )
}

// On black background, pattern 2
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
private fun TopNavigationBarScrolledNoNavIcon() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = null,
        endIcon1 = null,
        endIcon2 = null,
        cartButton = null
    )
}

// On black background, pattern 3
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
private fun TopNavigationBarScrolledWithIcon() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        endIcon1 = ClickableIconSpec(
            icon = Icons.Search,
            contentDescription = "Search".toTextSpec(),
            onClick = {

            }
        ),
        endIcon2 = null,
        cartButton = null
    )
}

// On black background, pattern 4
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
private fun TopNavigationBarScrolledWithIcons() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        endIcon1 = ClickableIconSpec(
            icon = Icons.Search,
            contentDescription = "Search".toTextSpec(),
            onClick = {

            }
        ),
        endIcon2 = ClickableIconSpec(
            icon = Icons.Add,
            contentDescription = "Add".toTextSpec(),
            onClick = {

            }
        ),
        cartButton = null
    )
}

// On black background, pattern 5
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
private fun TopNavigationBarScrolledWithIconsAndCartButton() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        endIcon1 = ClickableIconSpec(
            icon = Icons.Search,
            contentDescription = "Search".toTextSpec(),
            onClick = {

            }
        ),
        endIcon2 = ClickableIconSpec(
            icon = Icons.Add,
            contentDescription = "Add".toTextSpec(),
            onClick = {

            }
        ),
        cartButton = CartButtonSpec(
            count = 2
        )
    )
}

// On black background, pattern 6
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
private fun TopNavigationBarScrolledWithCartButton() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        endIcon1 = null,
        endIcon2 = null,
        cartButton = CartButtonSpec(
            count = 2
        )
    )
}

@Composable
internal fun BoxScope.HomeCustomContent() {
    Row(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(
                horizontal = 12.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "1234 Address St".toTextSpec(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Icon(
            icon = Icons.ChevronDown,
            contentDescription = "".toTextSpec(),
            modifier = Modifier
                .size(16.dp)
        )
    }
}

// On black background, pattern 7
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
private fun TopNavigationBarScrolledHome() {
    TopNavigationBar(
        customContent = { HomeCustomContent() },
        startIcon = NavigationIconSpec.up(),
        endIcon1 = null,
        endIcon2 = null,
        cartButton = CartButtonSpec(
            count = 2
        )
    )
}

@Composable
internal fun BoxScope.MapsCustomContent() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterStart)
            .padding(
                horizontal = 12.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            icon = Icons.Marker,
            contentDescription = "".toTextSpec(),
            modifier = Modifier
                .size(16.dp)
        )

        Text(
            text = "1234 Address St".toTextSpec(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// On black background, pattern 8
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
private fun TopNavigationBarScrolledMaps() {
    TopNavigationBar(
        customContent = { MapsCustomContent () },
        startIcon = null,
        endIcon1 = null,
        endIcon2 = null,
        cartButton = CartButtonSpec(
            count = 2
        )
    )
}

// On white background, pattern 1
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun TopNavigationBarDefault() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        progress = 0f,
        endIcon1 = null,
        endIcon2 = null,
        cartButton = null
    )
}

// On white background, pattern 2
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun TopNavigationBarDefaultWithIcon() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        progress = 0f,
        endIcon1 = ClickableIconSpec(
            icon = Icons.Search,
            contentDescription = "Search".toTextSpec(),
            onClick = {

            }
        ),
        endIcon2 = null,
        cartButton = null,
        transparent = true,
        elevateElements = true
    )
}

// On white background, pattern 3
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun TopNavigationBarDefaultWithIcons() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        progress = 0f,
        endIcon1 = ClickableIconSpec(
            icon = Icons.Search,
            contentDescription = "Search".toTextSpec(),
            onClick = {

            }
        ),
        endIcon2 = ClickableIconSpec(
            icon = Icons.Add,
            contentDescription = "Add".toTextSpec(),
            onClick = {

            }
        ),
        cartButton = null,
        transparent = true,
        elevateElements = true
    )
}

// On white background, pattern 4
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun TopNavigationBarDefaultWithCartButton() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        progress = 0f,
        endIcon1 = null,
        endIcon2 = null,
        cartButton = CartButtonSpec(
            count = 2
        ),
        transparent = true,
        elevateElements = true
    )
}

// On white background, pattern 5
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun TopNavigationBarDefaultHome() {
    TopNavigationBar(
        progress = 0f,
        customContent = { HomeCustomContent() },
        startIcon = NavigationIconSpec.up(),
        endIcon1 = null,
        endIcon2 = null,
        cartButton = CartButtonSpec(
            count = 2
        ),
        transparent = true,
        elevateElements = true
    )
}

// On white background, pattern 6
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun TopNavigationBarDefaultMaps() {
    TopNavigationBar(
        progress = 0f,
        customContent = { MapsCustomContent() },
        startIcon = null,
        endIcon1 = null,
        endIcon2 = null,
        cartButton = CartButtonSpec(
            count = 2
        ),
        transparent = true,
        elevateElements = true
    )
}

// On white background, pattern 7
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun TopNavigationBarDefaultWithIconsAndCartButton() {
    TopNavigationBar(
        title = "Title".toTextSpec(),
        startIcon = NavigationIconSpec.up(),
        progress = 0f,
        endIcon1 = ClickableIconSpec(
            icon = Icons.Search,
            contentDescription = "Search".toTextSpec(),
            onClick = {

            }
        ),
        endIcon2 = ClickableIconSpec(
            icon = Icons.Add,
            contentDescription = "Add".toTextSpec(),
            onClick = {

            }
        ),
        cartButton = CartButtonSpec(
            count = 2
        ),
        transparent = true,
        elevateElements = true
    )
}
