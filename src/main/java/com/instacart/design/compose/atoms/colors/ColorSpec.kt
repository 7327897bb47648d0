package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.design.compose.atoms.colors.internal.ValuesColor

/**
 * Source of a color that may depend on composition state. The palette entries below read a
 * design-color set through DesignColor, so the resolved Color can differ between compositions.
 */
interface ColorSpec {
    /**
     * Composable, so it may only be read during composition. Resolve it there rather than caching
     * the Color outside.
     */
    @Composable
    fun value(): Color

    companion object {
        /**
         * Wraps a fixed pair in ValuesColor. Which of light or dark is returned is left to
         * ValuesColor's value().
         */
        fun fromLightAndDarkColors(light: Color, dark: Color): ColorSpec {
            return ValuesColor(light, dark)
        }

        /**
         * Returns the same color in every composition. Use this when a color must not follow the
         * design-color set the palette entries read.
         */
        fun fromColor(color: Color): ColorSpec {
            return StaticColor(color)
        }

        /**
         * Each entry stores only a selector lambda, not a Color. The lookup runs on every value()
         * call, so these shared instances can be created once and still resolve per composition.
         */
        val SystemGrayscale70: ColorSpec = DesignColor { it.systemGrayscale70 }
        val SystemGrayscale50: ColorSpec = DesignColor { it.systemGrayscale50 }
        val SystemGrayscale30: ColorSpec = DesignColor { it.systemGrayscale30 }
        val SystemGrayscale20: ColorSpec = DesignColor { it.systemGrayscale20 }
        val SystemGrayscale10: ColorSpec = DesignColor { it.systemGrayscale10 }
        val SystemGrayscale00: ColorSpec = DesignColor { it.systemGrayscale00 }
        val SystemSuccessRegular: ColorSpec = DesignColor { it.systemSuccessRegular }
        val SystemSuccessDark: ColorSpec = DesignColor { it.systemSuccessDark }
        val SystemSuccessLight: ColorSpec = DesignColor { it.systemSuccessLight }
        val SystemDetrimentalRegular: ColorSpec = DesignColor { it.systemDetrimentalRegular }
        val SystemDetrimentalDark: ColorSpec = DesignColor { it.systemDetrimentalDark }
        val SystemDetrimentalExtraDark: ColorSpec = DesignColor { it.systemDetrimentalExtraDark }
        val SystemDetrimentalLight: ColorSpec = DesignColor { it.systemDetrimentalLight }

        val BrandPrimaryRegular: ColorSpec = DesignColor { it.brandPrimaryRegular }
        val BrandPrimaryDark: ColorSpec = DesignColor { it.brandPrimaryDark }
        val BrandPrimaryExtraDark: ColorSpec = DesignColor { it.brandPrimaryExtraDark }

        val BrandSecondaryRegular: ColorSpec = DesignColor { it.brandSecondaryRegular }
        val BrandSecondaryDark: ColorSpec = DesignColor { it.brandSecondaryDark }
        val BrandSecondaryLight: ColorSpec = DesignColor { it.brandSecondaryLight }

        val BrandHighlightRegular: ColorSpec = DesignColor { it.brandHighlightRegular }
        val BrandHighlightDark: ColorSpec = DesignColor { it.brandHighlightDark }
        val BrandHighlightLight: ColorSpec = DesignColor { it.brandHighlightLight }

        val BrandPromotionalRegular: ColorSpec = DesignColor { it.brandPromotionalRegular }
        val BrandPromotionalDark: ColorSpec = DesignColor { it.brandPromotionalDark }
        val BrandPromotionalLight: ColorSpec = DesignColor { it.brandPromotionalLight }

        val BrandLoyaltyRegular: ColorSpec = DesignColor { it.brandLoyaltyRegular }
        val BrandLoyaltyDark: ColorSpec = DesignColor { it.brandLoyaltyDark }
        val BrandLoyaltyLight: ColorSpec = DesignColor { it.brandLoyaltyLight }

        val BrandExpressRegular: ColorSpec = DesignColor { it.brandExpressRegular }
        val BrandExpressDark: ColorSpec = DesignColor { it.brandExpressDark }
        val BrandExpressExtraDark: ColorSpec = DesignColor { it.brandExpressExtraDark }
        val BrandExpressLight: ColorSpec = DesignColor { it.brandExpressLight }

        val BrandPlusExtraLight: ColorSpec = DesignColor { it.brandPlusExtraLight }
        val BrandPlusLight: ColorSpec = DesignColor { it.brandPlusLight }
        val BrandPlusRegular: ColorSpec = DesignColor { it.brandPlusRegular }
        val BrandPlusDark: ColorSpec = DesignColor { it.brandPlusDark }
        val BrandPlusExtraDark: ColorSpec = DesignColor { it.brandPlusExtraDark }

        /**
         * Tertiary has a single entry here, unlike the brand groups above, each of which defines
         * several shades.
         */
        val TertiaryRegular: ColorSpec = DesignColor { it.tertiaryRegular }
    }
}
