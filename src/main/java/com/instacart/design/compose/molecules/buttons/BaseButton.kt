package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.ElevationLow as elevationLow
import com.instacart.design.compose.atoms.colors.systemGrayscale10
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.colors.systemGrayscale70
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.buttons.internal.BaseTextButtonLegacy
import com.instacart.design.compose.molecules.buttons.internal.BaseButtonLegacy

private val darkGrayscale80: Color = Color(0xFF242529)

private val buttonShape = CircleShape

/**
 * Pair is (horizontal, vertical) padding; for example Regular gives 16.dp left and right and 10.dp
 * top and bottom.
 */
private val ButtonSize.internalPadding: Pair<Dp, Dp>
    get() = when (this) {
        ButtonSize.Regular -> 16.dp to 10.dp
        ButtonSize.Small -> 12.dp to 5.dp
    }

/**
 * [buttonSize] If Regular, uses subtitle1, otherwise bodyMedium1 + Bold
 * */
@Composable
internal fun BaseTextButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    buttonSize: ButtonSize = ButtonSize.Regular,
    border: BorderStroke? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    if (DesignTheme.isMiami) {
        val textStyle = when (buttonSize) {
            ButtonSize.Regular -> TextStyleSpec.subtitle1
            ButtonSize.Small -> TextStyleSpec.bodyMedium1.copy(fontWeight = FontWeight.Bold)
        }

        // Loading does not turn off the button, so onClick stays active while the dots are shown
        // unless enabled is false.
        BaseButton(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            onClick = onClick,
            modifier = modifier,
            border = border,
            interactionSource = interactionSource,
            buttonSize = buttonSize,
            enabled = enabled,
        ) { tintColor ->
            if (isLoading) {
                // Loading dots use the raw contentColor, not tintColor, so they keep that color
                // even when the button is disabled.
                LoadingDots(
                    contentColor = contentColor,
                    size = when (buttonSize) {
                        ButtonSize.Regular -> LoadingDotsSpec.Size.regular
                        ButtonSize.Small -> LoadingDotsSpec.Size.small
                    }
                )
            } else {
                Text(
                    text = text,
                    color = tintColor,
                    style = textStyle,
                )
            }
        }
    } else {
        // Non-Miami themes fall back to the legacy button.
        BaseTextButtonLegacy(
            text = text,
            onClick = onClick,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            modifier = modifier,
            buttonSize = buttonSize,
            enabled = enabled,
            isLoading = isLoading
        )
    }
}

@Composable
internal fun BaseButton(
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    buttonSize: ButtonSize = ButtonSize.Regular,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = buttonElevation(),
    content: @Composable RowScope.(Color) -> Unit
) {
    // Theme check runs on every recomposition, so a theme switch moves an existing button between
    // the Miami and legacy paths.
    if (DesignTheme.isMiami) {
        val isLight = DesignTheme.isLight
        val finalBackgroundColor = finalBackgroundColor(enabled, isLight, backgroundColor)
        val finalContentColor = finalContentColor(enabled, isLight, contentColor)

        ButtonSurface(
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            modifier = modifier,
            onClick = onClick,
            border = border,
            backgroundColor = finalBackgroundColor,
        ) {
            Row(
                modifier = Modifier
                    .indication(
                        interactionSource,
                        rememberRipple(color = finalContentColor)
                    )
                    .buttonInternalPadding(buttonSize),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lambda receives the resolved content color, so callers tint text and icons
                // with the same gray that disabled state applies, not the raw contentColor.
                content(finalContentColor)
            }
        }
    } else {
        // Non-Miami themes fall back to the legacy button.
        BaseButtonLegacy(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            buttonSize = buttonSize,
            interactionSource = interactionSource,
            elevation = elevation,
            content = content
        )
    }
}

private fun finalBackgroundColor(enabled: Boolean, isLight: Boolean, backgroundColor: Color): Color {
    // Disabled state ignores the caller's background and uses a fixed gray picked by light or dark
    // theme.
    return if (!enabled) {
        if (isLight) systemGrayscale10 else darkGrayscale80
    } else backgroundColor
}

private fun finalContentColor(enabled: Boolean, isLight: Boolean, contentColor: Color): Color {
    // Disabled content uses a fixed gray, lighter in light theme and darker in dark theme,
    // replacing contentColor.
    return if (!enabled) {
        if (isLight) systemGrayscale30 else systemGrayscale70
    } else contentColor
}

@Composable
internal fun buttonElevation(
    defaultElevation: Dp = 0.dp,
    pressedElevation: Dp = elevationLow,
    disabledElevation: Dp = 0.dp,
): ButtonElevation {
    // Defaults give a button flat at rest and when disabled, rising to elevationLow only while
    // pressed.
    return ButtonDefaults.elevation(
        defaultElevation = defaultElevation,
        pressedElevation = pressedElevation,
        disabledElevation = disabledElevation,
    )
}

@Composable
private fun ButtonSurface(
    onClick: () -> Unit,
    backgroundColor: Color,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    elevation: ButtonElevation?,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = buttonShape,
        color = backgroundColor,
        border = border,
        elevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp,
        interactionSource = interactionSource,
        enabled = enabled,
        role = Role.Button,
        content = content,
    )
}

private fun Modifier.buttonInternalPadding(size: ButtonSize) : Modifier {
    // Destructuring relies on the pair order, so swapping it would exchange the horizontal and
    // vertical padding.
    val (horizontal, vertical) = size.internalPadding
    return padding(horizontal = horizontal, vertical = vertical)
}
