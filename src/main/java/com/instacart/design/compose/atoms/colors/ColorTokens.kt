package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

/**
 * Light palette tokens; Colors() defaults to these. The grayscale steps run from 00, the page
 * background, to 70, the primary text colour.
 */
val systemGrayscale70 = Color(0xFF_343538)
val systemGrayscale50 = Color(0xFF_72767e)
val systemGrayscale30 = Color(0xFF_c7c8cd)
val systemGrayscale20 = Color(0xFF_e8e9eb)
val systemGrayscale10 = Color(0xFF_f6f7f8)
/**
 * The 0xFF prefix on every token is full alpha in Compose's ARGB packing, so this step is opaque
 * white.
 */
val systemGrayscale00 = Color(0xFF_ffffff)

val systemSuccessRegular = Color(0xFF_0aad0a)
val systemSuccessDark = Color(0xFF_098a09)
val systemSuccessLight = Color(0xFF_e6f6e6)

val systemDetrimentalRegular = Color(0xFF_de3534)
val systemDetrimentalDark = Color(0xFF_bd2c2b)
val systemDetrimentalExtraDark = Color(0xFF_9b2322)
val systemDetrimentalLight = Color(0xFF_fcebeb)

/**
 * Holds the same values as systemSuccessRegular and systemSuccessDark. These are separate vals, so
 * editing one leaves the other unchanged.
 */
val brandPrimaryRegular = Color(0xFF_0aad0a)
val brandPrimaryDark = Color(0xFF_098a09)
val brandPrimaryExtraDark = Color(0xFF_076b07)

/**
 * Copies of the grayscale 50, 70 and 10 values rather than references to them.
 */
val brandSecondaryRegular = Color(0xFF_72767e)
val brandSecondaryDark = Color(0xFF_343538)
val brandSecondaryLight = Color(0xFF_f6f7f8)

val brandHighlightRegular = Color(0xFF_2b78c6)
val brandHighlightDark = Color(0xFF_1f5b96)
val brandHighlightLight = Color(0xFF_eaf3fc)

val brandPromotionalRegular = Color(0xFF_e31c79)
val brandPromotionalDark = Color(0xFF_b3165f)
val brandPromotionalLight = Color(0xFF_fde8f2)

val brandLoyaltyRegular = Color(0xFF_f58220)
val brandLoyaltyDark = Color(0xFF_9e4a00)
val brandLoyaltyLight = Color(0xFF_fff1e5)

val brandExpressRegular = Color(0xFF_ffbe1d)
val brandExpressDark = Color(0xFF_9c6f00)
val brandExpressExtraDark = Color(0xFF_6b4c00)
val brandExpressLight = Color(0xFF_fff6dd)

/**
 * Numbered plum steps of the Plus brand, from 10 (lightest) to 90 (darkest); the light and dark
 * palettes pick different steps for the same brandPlus slot.
 */
val brandPlus10 = Color(0xFF_f8f0fa)
val brandPlus20 = Color(0xFF_edd8f2)
val brandPlus30 = Color(0xFF_d9b0e3)
val brandPlus40 = Color(0xFF_b77ac6)
val brandPlus50 = Color(0xFF_8e3fa3)
val brandPlus60 = Color(0xFF_6e2a80)
val brandPlus70 = Color(0xFF_521e60)
val brandPlus90 = Color(0xFF_2a0d33)

val tertiaryRegular = Color(0xFF_f7f5f0)
