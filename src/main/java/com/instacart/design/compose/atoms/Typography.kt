package com.instacart.design.compose.atoms

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.instacart.design.compose.R
import com.instacart.design.compose.buildTextStyles

/**
 * The design text styles, provided by DesignTheme through localTypography.
 */
@Immutable
data class Typography(
    val title1: TextStyle,
    val title2: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val subtitle3: TextStyle,
    val bodyLarge1: TextStyle,
    val bodyLarge2: TextStyle,
    val bodyMedium1: TextStyle,
    val bodyMedium2: TextStyle,
    val bodyMedium3: TextStyle,
    val bodySmall1: TextStyle,
    val bodySmall2: TextStyle,
    val bodySmall3: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
)

/**
 * Normal, SemiBold and Bold each have an upright and an italic file. The styles below use only
 * these weights, so each style resolves to a file of its own.
 */
val designFontFamily: FontFamily = FontFamily(
    Font(R.font.eina_regular, FontWeight.Normal),
    Font(R.font.eina_regular_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.eina_semibold, FontWeight.SemiBold),
    Font(R.font.eina_semibold_italic, FontWeight.SemiBold, FontStyle.Italic),
    Font(R.font.eina_bold, FontWeight.Bold),
    Font(R.font.eina_bold_italic, FontWeight.Bold, FontStyle.Italic),
)

// The number after a size orders its emphasis: 1 is semibold, 2 regular, 3 regular with a compact
// line height for dense text.
val title1 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.Bold, fontSize = 28.sp, lineHeight = 34.sp)
/**
 * Line heights run 4 to 6 sp above the font size. For example, 22 sp title text gets 28 sp lines.
 */
val title2 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 28.sp)
val subtitle1 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 20.sp, lineHeight = 26.sp)
val subtitle2 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 24.sp)
val subtitle3 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 22.sp)
/**
 * bodyLarge1 has the same weight, size and line height as subtitle3 (SemiBold, 16 sp on 22 sp).
 * DesignTheme also uses it for Material button text.
 */
val bodyLarge1 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 22.sp)
val bodyLarge2 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp)
val bodyMedium1 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 20.sp)
val bodyMedium2 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp)
/**
 * Differs from bodyMedium2 only in line height, 18 sp against 20 sp.
 */
val bodyMedium3 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.sp)
val bodySmall1 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 12.sp, lineHeight = 18.sp)
val bodySmall2 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 18.sp)
/**
 * Differs from bodySmall2 only in line height, 16 sp against 18 sp.
 */
val bodySmall3 = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp)
/**
 * Same as bodySmall1 except for the tighter 16 sp line height.
 */
val labelMedium = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 12.sp, lineHeight = 16.sp)
/**
 * The smallest style here, 10 sp text on 14 sp lines.
 */
val labelSmall = TextStyle(fontFamily = designFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 10.sp, lineHeight = 14.sp)

/**
 * Outside a DesignTheme the styles above are used as they are.
 */
val localTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { buildTextStyles() }
