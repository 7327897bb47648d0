package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.atoms.text.internal.TextStyleSpecCopy

/**
 * Source of a text style that is resolved in composition, so the named entries follow the
 * typography of the enclosing DesignTheme.
 */
interface TextStyleSpec {

    /**
     * Composable so that implementations can read composition locals. It cannot be called from a
     * plain callback or a non-composable lambda.
     */
    @Composable
    fun value(): TextStyle

    /**
     * Overrides only the given attributes; anything left unset keeps this spec's value.
     */
    fun copy(
        color: ColorSpec? = null,
        background: ColorSpec? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign = TextAlign.Unspecified,
    ): TextStyleSpec = TextStyleSpecCopy(
        textStyle = TextStyle(fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign),
        wrappedStyle = this,
        color = color,
        background = background,
    )

    companion object {
        // Each entry reads one field of the Typography passed to its lambda. A theme that provides
        // its own Typography therefore changes every text that uses these entries.
        val title1: TextStyleSpec = DesignTextStyle { it.title1 }
        val title2: TextStyleSpec = DesignTextStyle { it.title2 }
        val subtitle1: TextStyleSpec = DesignTextStyle { it.subtitle1 }
        val subtitle2: TextStyleSpec = DesignTextStyle { it.subtitle2 }
        val subtitle3: TextStyleSpec = DesignTextStyle { it.subtitle3 }
        val bodyLarge1: TextStyleSpec = DesignTextStyle { it.bodyLarge1 }
        val bodyLarge2: TextStyleSpec = DesignTextStyle { it.bodyLarge2 }
        val bodyMedium1: TextStyleSpec = DesignTextStyle { it.bodyMedium1 }
        // The default style of Text when no style is passed.
        val bodyMedium2: TextStyleSpec = DesignTextStyle { it.bodyMedium2 }
        val bodyMedium3: TextStyleSpec = DesignTextStyle { it.bodyMedium3 }
        val bodySmall1: TextStyleSpec = DesignTextStyle { it.bodySmall1 }
        val bodySmall2: TextStyleSpec = DesignTextStyle { it.bodySmall2 }
        val bodySmall3: TextStyleSpec = DesignTextStyle { it.bodySmall3 }
        val labelMedium: TextStyleSpec = DesignTextStyle { it.labelMedium }
        val labelSmall: TextStyleSpec = DesignTextStyle { it.labelSmall }
    }
}
