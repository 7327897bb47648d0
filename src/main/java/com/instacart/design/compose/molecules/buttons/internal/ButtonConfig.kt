package com.instacart.design.compose.molecules.buttons.internal

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Colour set for one button style. The pressed background replaces the background while the button
 * is held. borderColor is the only optional field; null means no border is drawn.
 */
data class ButtonConfig(
    val backgroundColor: ColorSpec,
    val pressedBackgroundColor: ColorSpec,
    val borderColor: ColorSpec? = null,
    val contentColor: ColorSpec,
) {

    companion object {
        val Primary: ButtonConfig = ButtonConfig(
            backgroundColor = PrimaryBackgroundColor,
            pressedBackgroundColor = PrimaryBackgroundPressedColor,
            contentColor = PrimaryContentColor
        )

        /**
         * Secondary and Tertiary are the only presets that set a border; the other presets keep
         * the null default and render borderless.
         */
        val Secondary: ButtonConfig = ButtonConfig(
            backgroundColor = SecondaryBackgroundColor,
            pressedBackgroundColor = SecondaryBackgroundPressedColor,
            borderColor = SecondaryBorderColor,
            contentColor = SecondaryContentColor
        )

        val Tertiary: ButtonConfig = ButtonConfig(
            backgroundColor = TertiaryBackgroundColor,
            pressedBackgroundColor = TertiaryBackgroundPressedColor,
            borderColor = TertiaryBorderColor,
            contentColor = TertiaryContentColor
        )

        /**
         * Uses its own colour constants, not a variant of Primary.
         */
        val Detrimental: ButtonConfig = ButtonConfig(
            backgroundColor = DetrimentalBackgroundColor,
            pressedBackgroundColor = DetrimentalBackgroundPressedColor,
            contentColor = DetrimentalContentColor
        )

        val Plus: ButtonConfig = ButtonConfig(
            backgroundColor = PlusBackgroundColor,
            pressedBackgroundColor = PlusBackgroundPressedColor,
            contentColor = PlusContentColor
        )
    }
}
