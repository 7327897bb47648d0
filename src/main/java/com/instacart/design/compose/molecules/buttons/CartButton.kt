package com.instacart.design.compose.molecules.buttons

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.bodyMedium1
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.foundation.pluralsResource
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.buttons.CartButtonSpec

/**
 * Cart or active-order button showing an icon and a count; at zero it switches to the grey palette
 * and an "empty" description.
 */
@Composable
fun CartButton(
    spec: CartButtonSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val size = spec.size
    val type = spec.type
    val onClick = spec.onClick
    val count = spec.count

    // Height, shape and padding depend only on size, so they are recomputed only when the size
    // changes, not when the count does.
    val (cartButtonHeight, cartButtonShape, internalPaddingHorizontal) = remember(size) {
        when (size) {
            CartButtonSpec.Size.Compact -> Triple(
                CartButtonHeightCompact,
                CartButtonShapeCompact,
                InternalCartButtonPaddingHorizontalCompact,
            )

            CartButtonSpec.Size.Regular -> Triple(
                CartButtonHeightRegular,
                CartButtonShapeRegular,
                InternalCartButtonPaddingHorizontalRegular,
            )
        }
    }

    // Zero is the only count treated as empty; it drives every colour and the choice of a singular
    // versus plural description.
    val isZeroCount = count == 0
    val icon = when (type) {
        CartButtonSpec.Type.Cart -> Icons.Cart
        CartButtonSpec.Type.ActiveOrder -> Icons.Bag
    }

    // Colours animate between the empty and filled palettes, so a count moving to or from zero
    // fades rather than snapping.
    val background = animateColorAsState(targetValue = backgroundColor(isZeroCount))
    val iconColor = animateColorAsState(targetValue = iconColor(isZeroCount))
    val textColor = animateColorAsState(targetValue = textColor(isZeroCount))
    // The ripple is not animated and switches straight to the new colour when emptiness changes.
    val ripple = rememberRipple(
        color = rippleColor(isZeroCount),
    )

    // Both types share the same empty description, so a zero-count order reads the same as an
    // empty cart; only non-zero counts get type-specific plurals.
    val cartContentDescription = if (isZeroCount) {
        when (type) {
            CartButtonSpec.Type.Cart -> R.string.cp_cart_button_empty_content_description
            CartButtonSpec.Type.ActiveOrder -> R.string.cp_cart_button_empty_content_description
        }.let { stringResource(it) }
    } else {
        val contentDescriptionRes = when (type) {
            CartButtonSpec.Type.Cart -> R.plurals.cp_cart_button_content_description
            CartButtonSpec.Type.ActiveOrder -> R.plurals.cp_cart_button_order_content_description
        }

        // The count is passed twice: once to pick the plural form and once as the format argument
        // shown in the string.
        pluralsResource(contentDescriptionRes, count, count)
    }

    // Background is drawn with the shape before clip so the fill is rounded, and clip must precede
    // clickable so the ripple is bounded by the same rounded shape.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = cartButtonHeight)
            .background(background.value, cartButtonShape)
            .clip(cartButtonShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                enabled = true,
                role = Role.Button,
                onClick = onClick
            )
            .clearAndSetSemantics {
                // Clearing child semantics makes the whole button one accessibility node; without
                // it the count text would be read again after this description.
                contentDescription = cartContentDescription
            }
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = internalPaddingHorizontal),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                icon = icon,
                contentDescription = null,
                tint = iconColor.value,
            )
            // Fixed gap between the icon and the count; it stays in place while the count
            // animates.
            Spacer(modifier = Modifier.size(4.dp))
            // The count text is keyed on the number itself, so every change of count, including to
            // or from zero, runs the slide transition.
            AnimatedContent(
                targetState = count,
                transitionSpec = {
                    // A growing count slides in from below, a shrinking one from above.
                    if (targetState > initialState) {
                        // Enter and exit offsets have opposite signs so the old number leaves in
                        // the opposite direction the new one arrives from, e.g. 3 to 4 enters from
                        // +height and exits toward -height.
                        slideInVertically { height -> height } + fadeIn() with
                                slideOutVertically { height -> -height } + fadeOut()
                    } else {
                        slideInVertically { height -> -height } + fadeIn() with
                                slideOutVertically { height -> height } + fadeOut()
                    }.using(
                        SizeTransform(clip = false)
                    )
                }
            ) { targetCount ->
                BasicText(
                    text = targetCount.toString(),
                    style = bodyMedium1.copy(color = textColor.value),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Exposes the same shape used by the button so callers can match it, e.g. for outlines or shadows.
 */
val CartButtonSpec.Size.shape: RoundedCornerShape
    get() = when (this) {
        CartButtonSpec.Size.Compact -> CartButtonShapeCompact
        CartButtonSpec.Size.Regular -> CartButtonShapeRegular
    }

@Composable
private fun backgroundColor(isEmpty: Boolean) = if (isEmpty) {
    DesignTheme.colors.systemGrayscale10
} else {
    DesignTheme.colors.brandPrimaryRegular
}

@Composable
private fun iconColor(isEmpty: Boolean) = if (isEmpty) {
    DesignTheme.colors.systemGrayscale70
} else {
    systemGrayscale00
}

@Composable
private fun rippleColor(isEmpty: Boolean) = if (isEmpty) {
    DesignTheme.colors.systemGrayscale70
} else {
    systemGrayscale00
}

@Composable
private fun textColor(isEmpty: Boolean) = if (isEmpty) {
    DesignTheme.colors.systemGrayscale70
} else {
    systemGrayscale00
}

/**
 * With a 16dp radius on a 32dp height the compact button is fully pill-shaped; the regular 24dp
 * radius also exceeds half of 40dp, so it is pill-shaped too.
 */
private val CartButtonHeightCompact = 32.dp
private val CartButtonRadiusCompact = 16.dp
private val CartButtonShapeCompact = RoundedCornerShape(CartButtonRadiusCompact)
private val InternalCartButtonPaddingHorizontalCompact = 12.dp

private val CartButtonHeightRegular = 40.dp
private val CartButtonRadiusRegular = 24.dp
private val CartButtonShapeRegular = RoundedCornerShape(CartButtonRadiusRegular)
private val InternalCartButtonPaddingHorizontalRegular = 16.dp

/**
 * The previews cover every size, type and empty/filled combination.
 */
@Preview
@Composable
private fun CompactFilledCartButton() {
    CartButton(
        spec = CartButtonSpec(
            count = 3,
            size = CartButtonSpec.Size.Compact,
            type = CartButtonSpec.Type.Cart
        )
    )
}

@Preview
@Composable
private fun RegularFilledCartButton() {
    CartButton(
        spec = CartButtonSpec(
            count = 3,
            size = CartButtonSpec.Size.Regular,
            type = CartButtonSpec.Type.Cart
        )
    )
}

@Preview
@Composable
private fun CompactEmptyCartButton() {
    CartButton(
        spec = CartButtonSpec(
            count = 0,
            size = CartButtonSpec.Size.Compact,
            type = CartButtonSpec.Type.Cart
        )
    )
}

@Preview
@Composable
private fun RegularEmptyCartButton() {
    CartButton(
        spec = CartButtonSpec(
            count = 0,
            size = CartButtonSpec.Size.Regular,
            type = CartButtonSpec.Type.Cart
        )
    )
}

@Preview
@Composable
private fun CompactFilledActiveOrderButton() {
    CartButton(
        spec = CartButtonSpec(
            count = 3,
            size = CartButtonSpec.Size.Compact,
            type = CartButtonSpec.Type.ActiveOrder
        )
    )
}

@Preview
@Composable
private fun RegularFilledActiveOrderButton() {
    CartButton(
        spec = CartButtonSpec(
            count = 3,
            size = CartButtonSpec.Size.Regular,
            type = CartButtonSpec.Type.ActiveOrder
        )
    )
}

@Preview
@Composable
private fun CompactEmptyActiveOrderButton() {
    CartButton(
        spec = CartButtonSpec(
            count = 0,
            size = CartButtonSpec.Size.Compact,
            type = CartButtonSpec.Type.ActiveOrder
        )
    )
}

@Preview
@Composable
private fun RegularEmptyActiveOrderButton() {
    CartButton(
        spec = CartButtonSpec(
            count = 0,
            size = CartButtonSpec.Size.Regular,
            type = CartButtonSpec.Type.ActiveOrder
        )
    )
}
