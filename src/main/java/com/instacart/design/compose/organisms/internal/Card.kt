package com.instacart.design.compose.organisms.internal

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.organisms.specs.card.DecorationSpec

private val ContainerHorizontalPaddingStandard: Dp = keyline
private val ContainerVerticalPaddingStandard: Dp = 12.dp

/**
 * Horizontal padding is the same keyline for both types; the two types differ only in vertical
 * padding, 8.dp versus 12.dp.
 */
private val ContainerHorizontalPaddingShopperBatch: Dp = keyline
private val ContainerVerticalPaddingShopperBatch: Dp = 8.dp

/**
 * The border and the clip share this shape, so the outline and the cut edge line up.
 */
private val IconDecorationShape = RoundedCornerShape(8.dp)
private val IconSize = 48.dp

/**
 * This wraps the foundation Card with the outer padding for cardType and the full remaining width.
 */
@Composable
fun Card(
    cardType: CardType,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null,
    cardContent: @Composable () -> Unit
) {
    // A null onClick becomes an empty lambda so the foundation Card always gets a handler; enabled
    // stays false in that case, so the lambda never runs.
    Card(
        onClick = onClick ?: {},
        modifier = modifier.surfaceSizing(cardType),
        interactionSource = interactionSource,
        // The card is only clickable when a click handler is given
        enabled = onClick != null,
        content = cardContent
    )
}

/**
 * Padding comes before the fill and height modifiers, so it acts as an outer margin: the card
 * fills the width left after 16.dp-style insets on each side, not the full parent width.
 */
private fun Modifier.surfaceSizing(
    cardType: CardType
): Modifier = this
    .padding(
        horizontal = cardContainerHorizontalPadding(cardType),
        vertical = cardContainerVerticalPadding(cardType)
    )
    .wrapContentHeight()
    .fillMaxWidth()

/**
 * The when has no else branch, so adding a CardType value fails to compile until it gets its own
 * padding here and below.
 */
private fun cardContainerHorizontalPadding(cardType: CardType): Dp = when (cardType) {
    CardType.ShopperBatch -> ContainerHorizontalPaddingShopperBatch
    CardType.Standard -> ContainerHorizontalPaddingStandard
}

private fun cardContainerVerticalPadding(cardType: CardType): Dp = when (cardType) {
    CardType.ShopperBatch -> ContainerVerticalPaddingShopperBatch
    CardType.Standard -> ContainerVerticalPaddingStandard
}

/**
 * This uses the same 1.dp grayscale 20 outline as LogoDecoration, but on an 8.dp rounded square
 * instead of a circle.
 */
@Composable
fun IconDecoration(spec: DecorationSpec.Icon) {
    // The border is drawn before the clip, so the outline stays visible and the icon content is
    // cut to the same rounded shape.
    IconBox(
        iconSlot = spec.icon,
        modifier = Modifier
            .size(IconSize)
            .border(1.dp, DesignTheme.colors.systemGrayscale20, IconDecorationShape)
            .clip(IconDecorationShape),
    )
}

/**
 * This is a fixed 72.dp square with no border or clip, unlike the icon and logo decorations.
 */
@Composable
fun ImageDecoration(spec: DecorationSpec.Image) {
    ContentBox(
        contentSlot = spec.image,
        modifier = Modifier.size(72.dp)
    )
}

@Composable
fun LogoDecoration(spec: DecorationSpec.Logo, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its padding or offset applies outside the fixed 40.dp
    // circle.
    ContentBox(
        contentSlot = spec.logo,
        modifier = modifier
            .size(40.dp)
            .border(1.dp, DesignTheme.colors.systemGrayscale20, CircleShape)
            .clip(CircleShape)
    )
}
