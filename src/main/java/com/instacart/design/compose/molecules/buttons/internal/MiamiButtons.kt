package com.instacart.design.compose.molecules.buttons.internal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.systemDetrimentalRegular
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.colors.systemGrayscale10
import com.instacart.design.compose.atoms.colors.systemGrayscale20
import com.instacart.design.compose.atoms.colors.systemGrayscale70
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.buttons.BaseTextButton
import com.instacart.design.compose.molecules.buttons.ButtonSize

private val BrandPrimaryRegular = Color(0xFF96FA96)
private val Grayscale80 = Color(0xFF242529)
private val Grayscale90 = Color(0xFF191A1C)

/**
 * Pressed variants of primary (light), detrimental and plus reuse the base color at 60% opacity
 * rather than a separate shade.
 */
private const val PressedAlpha = 0.6f

internal val PrimaryContentColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(Color(0xFF003D29), BrandPrimaryRegular)
internal val PrimaryBackgroundColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(BrandPrimaryRegular, Color(0xFF003D29))
/**
 * Light mode fades the brand green to 60% alpha. Dark mode swaps to a distinct solid color
 * instead.
 */
internal val PrimaryBackgroundPressedColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(
        BrandPrimaryRegular.copy(alpha = PressedAlpha),
        Color(0xFF002519)
    )

internal val SecondaryContentColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(Grayscale80, systemGrayscale10)
internal val SecondaryBackgroundColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(systemGrayscale10, Grayscale90)
internal val SecondaryBorderColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(systemGrayscale20, systemGrayscale70)
/**
 * Pressed secondary background is the same pair as its border color. The border is dropped while
 * pressed, so the two merge visually.
 */
internal val SecondaryBackgroundPressedColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(systemGrayscale20, systemGrayscale70)

internal val TertiaryContentColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(Grayscale80, systemGrayscale10)
internal val TertiaryBackgroundColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(systemGrayscale00, Grayscale80)
internal val TertiaryBorderColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(systemGrayscale20, systemGrayscale70)
/**
 * Matches the tertiary border pair for the same reason as the secondary pressed color.
 */
internal val TertiaryBackgroundPressedColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(systemGrayscale20, systemGrayscale70)

private val DarkDetrimentalBackground = Color(0xFFEB4746)
internal val DetrimentalContentColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(systemGrayscale00, Grayscale90)
internal val DetrimentalBackgroundColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(systemDetrimentalRegular, DarkDetrimentalBackground)
internal val DetrimentalBackgroundPressedColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(
        systemDetrimentalRegular.copy(alpha = PressedAlpha),
        DarkDetrimentalBackground.copy(alpha = PressedAlpha)
    )

private val PlusColor = Color(0xFFDE168B)
private val PlusColorDark = Color(0xFFE8389F)
internal val PlusContentColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(systemGrayscale00, Grayscale90)
internal val PlusBackgroundColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(PlusColor, PlusColorDark)
internal val PlusBackgroundPressedColor: ColorSpec =
    ColorSpec.fromLightAndDarkColors(
        PlusColor.copy(alpha = PressedAlpha),
        PlusColorDark.copy(alpha = PressedAlpha)
    )

/**
 * Text button colored by [config]; while pressed it uses the pressed background and drops the border.
 */
@Composable
fun MiamiButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    config: ButtonConfig,
    modifier: Modifier = Modifier,
    buttonSize: ButtonSize = ButtonSize.Regular,
    keyline: Dp = com.instacart.design.compose.atoms.Keyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Only press state is observed. Hover, focus and drag do not change colors here.
    val isPressed by interactionSource.collectIsPressedAsState()
    val backgroundColor = if (isPressed) {
        config.pressedBackgroundColor
    } else {
        config.backgroundColor
    }
    // While pressed, the border is removed entirely. A null border color in the config also means
    // no border.
    val borderColor = if (isPressed) null else config.borderColor
    // The stroke width is fixed at 2dp regardless of button size.
    val border = borderColor?.let {
        BorderStroke(
            2.dp,
            it.value()
        )
    }

    BaseTextButton(
        text, onClick, backgroundColor.value(), config.contentColor.value(),
        modifyButton(
            modifier,
            keyline,
            fillWidth
        ),
        buttonSize = buttonSize,
        border = border,
        enabled = enabled,
        isLoading = loading,
    )
}

/**
 * Order matters: the minimum height is applied before padding, so padding is added outside the
 * 56dp minimum. fillMaxWidth is applied last, after horizontal keyline padding.
 */
private fun modifyButton(
    modifier: Modifier,
    keyline: Dp,
    expanded: Boolean,
): Modifier {
    // Every button gets at least 56dp of height, whatever [ButtonSize] is passed.
    val sizedModifier = modifier.sizeIn(minHeight = 56.dp)
    // A NaN keyline (for example Dp.Unspecified) or zero skips the padding. Any other value insets
    // both the start and end by that amount.
    val paddingModifier = if (keyline.value.isNaN() || keyline == 0.dp) {
        sizedModifier
    } else {
        sizedModifier.padding(
            start = keyline,
            end = keyline
        )
    }
    // When expanded, the padded button spans the full available width. Otherwise it wraps its
    // content.
    return paddingModifier
        .let { if (expanded) it.fillMaxWidth() else it }
}
