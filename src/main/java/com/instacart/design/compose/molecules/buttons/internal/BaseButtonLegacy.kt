package com.instacart.design.compose.molecules.buttons.internal

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale10
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.design.compose.molecules.buttons.ButtonElevation
import com.instacart.design.compose.molecules.buttons.ButtonSize
import com.instacart.design.compose.molecules.buttons.buttonElevation

private val ButtonShapeRegular = RoundedCornerShape(12.dp)
private val ButtonShapeSmall = RoundedCornerShape(8.dp)
/**
 * This shape is declared but not referenced anywhere in this file.
 */
private val ButtonInsetShape = RoundedCornerShape(8.dp)

@Composable
internal fun BaseTextButtonLegacy(
    text: RichTextSpec,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    buttonSize: ButtonSize = ButtonSize.Regular,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // Regular uses bodyLarge1 and Small uses bodyMedium1. These when branches cover every
    // ButtonSize, so a new size breaks compilation here until it gets a mapping.
    val textStyle = when (buttonSize) {
        ButtonSize.Regular -> TextStyleSpec.bodyLarge1
        ButtonSize.Small -> TextStyleSpec.bodyMedium1
    }
    BaseButtonLegacy(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        buttonSize = buttonSize,
    ) { color ->
        when {
            // The text gets the color passed to the lambda, which BaseButtonLegacy has already
            // grayed out when the button is disabled.
            !isLoading -> Text(
                text = text,
                style = textStyle,
                color = color,
            )
            else -> {
                val loadingSize = when (buttonSize) {
                    ButtonSize.Regular -> LoadingDotsSpec.Size.regular
                    ButtonSize.Small -> LoadingDotsSpec.Size.small
                }
                // Uses the raw contentColor, not the disabled gray, so the dots keep the caller's
                // color even while the button is disabled.
                LoadingDots(
                    contentColor = contentColor,
                    size = loadingSize,
                )
            }
        }
    }
}

@Composable
internal fun BaseButtonLegacy(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color,
    contentColor: Color,
    buttonSize: ButtonSize,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = buttonElevation(),
    content: @Composable RowScope.(contentColor: Color) -> Unit
) {
    // The theme mode picks between the light and dark grayscale tokens that disabled buttons use.
    val isLightMode = DesignTheme.isLight
    val finalBackgroundColor = finalBackgroundColor(enabled, isLightMode, backgroundColor)
    val finalContentColor = finalContentColor(enabled, isLightMode, contentColor)
    ButtonSurfaceLegacy(
        onClick = onClick,
        backgroundColor = finalBackgroundColor,
        enabled = enabled,
        buttonSize = buttonSize,
        interactionSource = interactionSource,
        elevation = elevation,
        modifier = modifier
    ) {
        // The ripple is drawn on this Row with the same interactionSource the Surface uses for
        // clicks, so presses anywhere on the surface show the ripple inside the padded content
        // area.
        Row(
            modifier = Modifier
                .indication(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        color = backgroundColor,
                    )
                )
                .buttonInternalPadding(buttonSize),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content sees the final content color, so a disabled button passes down its gray
            // instead of the given contentColor.
            content(finalContentColor)
        }
    }
}

@Composable
internal fun ButtonSurfaceLegacy(
    onClick: () -> Unit,
    backgroundColor: Color,
    enabled: Boolean,
    buttonSize: ButtonSize,
    interactionSource: MutableInteractionSource,
    elevation: ButtonElevation?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Regular gets 12.dp corners and Small gets 8.dp, and the same shape drives both clipping and
    // elevation.
    val shape = when (buttonSize) {
        ButtonSize.Regular -> ButtonShapeRegular
        ButtonSize.Small -> ButtonShapeSmall
    }
    // A null elevation, or one that resolves to no state, gives a flat 0.dp surface. Otherwise the
    // value follows enabled and the current press or hover state.
    val absoluteElevation = elevation?.elevation(enabled = enabled, interactionSource = interactionSource)?.value ?: 0.dp
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        elevation = absoluteElevation,
        interactionSource = interactionSource,
        enabled = enabled,
        role = Role.Button,
        content = content
    )
}

/**
 * Bottom padding is 2.dp more than top at each size: Regular is 14/16 with 16 on each side, and
 * Small is 8/10 with 12 on each side.
 */
private fun Modifier.buttonInternalPadding(size: ButtonSize): Modifier =
    padding(
        horizontal = when (size) {
            ButtonSize.Regular -> 16.dp
            ButtonSize.Small -> 12.dp
        }
    ).padding(
        top = when (size) {
            ButtonSize.Regular -> 14.dp
            ButtonSize.Small -> 8.dp
        },
        bottom = when (size) {
            ButtonSize.Regular -> 16.dp
            ButtonSize.Small -> 10.dp
        }
    )

// Disabled buttons use a grayscale background instead of the given color.
private fun finalBackgroundColor(
    enabled: Boolean,
    isLightMode: Boolean,
    backgroundColor: Color,
) = if (!enabled) {
    if (isLightMode) systemGrayscale10 else Dark.SolidSystemGrayscale10
} else {
    backgroundColor
}

// Disabled buttons use a grayscale content color instead of the given color.
private fun finalContentColor(
    enabled: Boolean,
    isLightMode: Boolean,
    contentColor: Color,
) = if (!enabled) {
    if (isLightMode) systemGrayscale30 else Dark.SolidSystemGrayscale30
} else {
    contentColor
}
