package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

/**
 * Literals are ARGB with the alpha byte first, e.g. 0xA8 is 168 of 255, about 66% opacity over the
 * same base tone.
 */
internal object Dark {

  /**
   * The translucent grayscale steps all share the f8f8ff base and differ only in alpha, so they
   * depend on whatever lies underneath.
   */
  val SystemGrayscale70=Color(0xFF_f8f8ff)

  val SystemGrayscale50=Color(0xA8_f8f8ff)

  val SystemGrayscale30=Color(0x47_f8f8ff)

  val SystemGrayscale20=Color(0x1F_f8f8ff)

  val SystemGrayscale10=Color(0x0F_f8f8ff)

  val SystemGrayscale00=Color(0xFF_1c1e23)

  val SystemGrayscaleMinus20=Color(0x99_000000)

  /**
   * Opaque counterparts of the translucent steps, for places where stacking layers must not change
   * the result.
   */
  val SolidSystemGrayscale70=Color(0xFF_f8f8ff)

  val SolidSystemGrayscale50=Color(0xFF_adaeb4)

  val SolidSystemGrayscale30=Color(0xFF_595b61)

  val SolidSystemGrayscale20=Color(0xFF_36383d)

  val SolidSystemGrayscale10=Color(0xFF_292b30)

  val SolidSystemGrayscale00=Color(0xFF_1c1e23)

  val SolidSystemGrayscaleMinus20=Color(0xFF_0b0c0e)

  val SystemSuccessRegular=Color(0xFF_0aad0a)

  val SystemSuccessDark=Color(0xFF_098a09)

  /**
   * The Light variants reuse the Regular color at low alpha, 0x1F being about 12% opacity.
   */
  val SystemSuccessLight=Color(0x1F_0aad0a)

  val SystemDetrimentalRegular=Color(0xFF_e83736)

  val SystemDetrimentalDark=Color(0xFF_eb5251)

  val SystemDetrimentalExtraDark=Color(0xFF_eb7170)

  val SystemDetrimentalLight=Color(0x1F_e83736)

  internal val BrandPrimaryRegular=Color(0xFF_0aad0a)

  internal val BrandPrimaryDark=Color(0xFF_098a09)

  internal val BrandPrimaryExtraDark=Color(0xFF_40c340)

  internal val BrandSecondaryRegular=Color(0xFF_72767e)

  internal val BrandSecondaryDark=Color(0xFF_343538)

  internal val BrandSecondaryLight=Color(0x0F_f8f8ff)

  internal val BrandHighlightRegular=Color(0xFF_2987e5)

  internal val BrandHighlightDark=Color(0xFF_8ac4ff)

  internal val BrandHighlightLight=Color(0x29_2987e5)

  internal val BrandPromotionalRegular=Color(0xFF_f23e97)

  internal val BrandPromotionalDark=Color(0xFF_f25aa5)

  internal val BrandPromotionalLight=Color(0x29_ff3699)

  internal val BrandLoyaltyRegular=Color(0xFF_ffa752)

  internal val BrandLoyaltyDark=Color(0xFF_f8dbbf)

  internal val BrandLoyaltyLight=Color(0x29_ffa752)

  internal val BrandExpressRegular=Color(0xFF_ffbe1d)

  internal val BrandExpressDark=Color(0xFF_ffd869)

  internal val BrandExpressExtraDark=Color(0xFF_fff0bd)

  internal val BrandExpressLight=Color(0x29_ffbe1d)

  internal val TertiaryRegular=Color(0xFF_3e3c39)
}
