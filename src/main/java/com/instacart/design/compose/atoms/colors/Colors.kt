package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

/**
 * Palette of named color tokens. Each parameter defaults to the top-level value of the same name
 * in this package, so Colors() with no arguments gives the light palette and any token can be
 * overridden through the constructor or copy(). The brandPlus slots are the exception: they
 * default to numbered brandPlus steps, ExtraLight 10, Light 40, Regular 50, Dark 60, ExtraDark 70.
 * Being a data class, two instances holding the same colors compare equal.
 */
data class Colors(
    val systemGrayscale70: Color = com.instacart.design.compose.atoms.colors.systemGrayscale70,
    val systemGrayscale50: Color = com.instacart.design.compose.atoms.colors.systemGrayscale50,
    val systemGrayscale30: Color = com.instacart.design.compose.atoms.colors.systemGrayscale30,
    val systemGrayscale20: Color = com.instacart.design.compose.atoms.colors.systemGrayscale20,
    val systemGrayscale10: Color = com.instacart.design.compose.atoms.colors.systemGrayscale10,
    val systemGrayscale00: Color = com.instacart.design.compose.atoms.colors.systemGrayscale00,
    val systemSuccessRegular: Color = com.instacart.design.compose.atoms.colors.systemSuccessRegular,
    val systemSuccessDark: Color = com.instacart.design.compose.atoms.colors.systemSuccessDark,
    val systemSuccessLight: Color = com.instacart.design.compose.atoms.colors.systemSuccessLight,
    val systemDetrimentalRegular: Color = com.instacart.design.compose.atoms.colors.systemDetrimentalRegular,
    val systemDetrimentalDark: Color = com.instacart.design.compose.atoms.colors.systemDetrimentalDark,
    val systemDetrimentalExtraDark: Color = com.instacart.design.compose.atoms.colors.systemDetrimentalExtraDark,
    val systemDetrimentalLight: Color = com.instacart.design.compose.atoms.colors.systemDetrimentalLight,
    val brandPrimaryRegular: Color = com.instacart.design.compose.atoms.colors.brandPrimaryRegular,
    val brandPrimaryDark: Color = com.instacart.design.compose.atoms.colors.brandPrimaryDark,
    val brandPrimaryExtraDark: Color = com.instacart.design.compose.atoms.colors.brandPrimaryExtraDark,
    val brandSecondaryRegular: Color = com.instacart.design.compose.atoms.colors.brandSecondaryRegular,
    val brandSecondaryDark: Color = com.instacart.design.compose.atoms.colors.brandSecondaryDark,
    val brandSecondaryLight: Color = com.instacart.design.compose.atoms.colors.brandSecondaryLight,
    val brandHighlightRegular: Color = com.instacart.design.compose.atoms.colors.brandHighlightRegular,
    val brandHighlightDark: Color = com.instacart.design.compose.atoms.colors.brandHighlightDark,
    val brandHighlightLight: Color = com.instacart.design.compose.atoms.colors.brandHighlightLight,
    val brandPromotionalRegular: Color = com.instacart.design.compose.atoms.colors.brandPromotionalRegular,
    val brandPromotionalDark: Color = com.instacart.design.compose.atoms.colors.brandPromotionalDark,
    val brandPromotionalLight: Color = com.instacart.design.compose.atoms.colors.brandPromotionalLight,
    val brandLoyaltyRegular: Color = com.instacart.design.compose.atoms.colors.brandLoyaltyRegular,
    val brandLoyaltyDark: Color = com.instacart.design.compose.atoms.colors.brandLoyaltyDark,
    val brandLoyaltyLight: Color = com.instacart.design.compose.atoms.colors.brandLoyaltyLight,
    val brandExpressRegular: Color = com.instacart.design.compose.atoms.colors.brandExpressRegular,
    val brandExpressDark: Color = com.instacart.design.compose.atoms.colors.brandExpressDark,
    val brandExpressExtraDark: Color = com.instacart.design.compose.atoms.colors.brandExpressExtraDark,
    val brandExpressLight: Color = com.instacart.design.compose.atoms.colors.brandExpressLight,
    val brandPlusExtraLight: Color = brandPlus10,
    val brandPlusLight: Color = brandPlus40,
    val brandPlusRegular: Color = brandPlus50,
    val brandPlusDark: Color = brandPlus60,
    val brandPlusExtraDark: Color = brandPlus70,
    val tertiaryRegular: Color = com.instacart.design.compose.atoms.colors.tertiaryRegular
) {
    // Builds full palettes; new tokens added to the constructor also need an entry here, or the
    // dark palette silently keeps the light default.
    companion object {
        /**
         * Returns a fresh instance on every call, with every slot set explicitly. Most values come
         * from Dark, but the brandPlus slots draw on the same numbered brandPlus steps as the
         * light defaults, remapped rather than taken from Dark: ExtraLight uses 90, Light 20,
         * Regular 30, Dark 40, ExtraDark 50. Dark is therefore not the lightest-to-darkest
         * ordering of these names; for example brandPlusExtraLight here is the highest step used
         * anywhere, while brandPlusExtraDark is the light palette's Regular.
         */
        fun darkModeColors(): Colors {
            // Named arguments keep each token tied to its slot, so reordering constructor
            // parameters cannot swap colors here.
            return Colors(
                systemGrayscale70 = Dark.SystemGrayscale70,
                systemGrayscale50 = Dark.SystemGrayscale50,
                systemGrayscale30 = Dark.SystemGrayscale30,
                systemGrayscale20 = Dark.SystemGrayscale20,
                systemGrayscale10 = Dark.SystemGrayscale10,
                systemGrayscale00 = Dark.SystemGrayscale00,
                systemSuccessRegular = Dark.SystemSuccessRegular,
                systemSuccessDark = Dark.SystemSuccessDark,
                systemSuccessLight = Dark.SystemSuccessLight,
                systemDetrimentalRegular = Dark.SystemDetrimentalRegular,
                systemDetrimentalDark = Dark.SystemDetrimentalDark,
                systemDetrimentalExtraDark = Dark.SystemDetrimentalExtraDark,
                systemDetrimentalLight = Dark.SystemDetrimentalLight,
                brandPrimaryRegular = Dark.BrandPrimaryRegular,
                brandPrimaryDark = Dark.BrandPrimaryDark,
                brandPrimaryExtraDark = Dark.BrandPrimaryExtraDark,
                brandSecondaryRegular = Dark.BrandSecondaryRegular,
                brandSecondaryDark = Dark.BrandSecondaryDark,
                brandSecondaryLight = Dark.BrandSecondaryLight,
                brandHighlightRegular = Dark.BrandHighlightRegular,
                brandHighlightDark = Dark.BrandHighlightDark,
                brandHighlightLight = Dark.BrandHighlightLight,
                brandPromotionalRegular = Dark.BrandPromotionalRegular,
                brandPromotionalDark = Dark.BrandPromotionalDark,
                brandPromotionalLight = Dark.BrandPromotionalLight,
                brandLoyaltyRegular = Dark.BrandLoyaltyRegular,
                brandLoyaltyDark = Dark.BrandLoyaltyDark,
                brandLoyaltyLight = Dark.BrandLoyaltyLight,
                brandExpressRegular = Dark.BrandExpressRegular,
                brandExpressDark = Dark.BrandExpressDark,
                brandExpressExtraDark = Dark.BrandExpressExtraDark,
                brandExpressLight = Dark.BrandExpressLight,
                brandPlusExtraLight = brandPlus90,
                brandPlusLight = brandPlus20,
                brandPlusRegular = brandPlus30,
                brandPlusDark = brandPlus40,
                brandPlusExtraDark = brandPlus50,
                tertiaryRegular = Dark.TertiaryRegular
            )
        }
    }
}
