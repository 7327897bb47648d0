package com.instacart.design.compose

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.colors.systemGrayscale70
import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.SalePriceText
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.adjustTextColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the components rest on: colour specs per theme mode, contrast, price and plural text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeRulesTest {

    /**
     * Composes the block once and returns the value it produced. If the block never ran, the
     * unchecked cast receives null.
     */
    private fun <T> read(lightMode: Boolean = true, highContrast: Boolean = false, block: @Composable () -> T): T {
        var result: Any? = null
        // The inner DesignTheme carries the mode and contrast under test.
        ComposeHost {
            DesignTheme(lightMode = lightMode, highContrast = highContrast) { result = block() }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun colorSpecsFollowLightAndDarkMode() {
        assertEquals(systemGrayscale70, read(lightMode = true) { ColorSpec.SystemGrayscale70.value() })
        assertEquals(Dark.SystemGrayscale70, read(lightMode = false) { ColorSpec.SystemGrayscale70.value() })
        val pair = ColorSpec.fromLightAndDarkColors(Color.Red, Color.Blue)
        assertEquals(Color.Red, read(lightMode = true) { pair.value() })
        assertEquals(Color.Blue, read(lightMode = false) { pair.value() })
        assertEquals(Color.Green, read(lightMode = false) { ColorSpec.fromColor(Color.Green).value() })
        // Text reads dark on a light surface and light on a dark one.
        assertEquals(systemGrayscale00, read(lightMode = true) { surfaceColor() })
        // A dark surface stays near black and the grey70 text near white, so the pair keeps its
        // contrast.
        assertTrue(read(lightMode = false) { surfaceColor() }.luminance() < 0.1f)
        assertTrue(read(lightMode = false) { ColorSpec.SystemGrayscale70.value() }.luminance() > 0.9f)
    }

    @Test
    fun highContrastDarkensOnlyLowContrastText() {
        // A mid grey, pale enough that high contrast has to change it. Black already has full
        // contrast and must come back unchanged.
        val pale = Color(0xFF_9e9e9e)
        assertEquals(pale, read(highContrast = false) { adjustTextColor(pale) })
        val adjusted = read(highContrast = true) { adjustTextColor(pale) }
        assertNotEquals(pale, adjusted)
        assertTrue(adjusted.luminance() < pale.luminance())
        assertEquals(Color.Black, read(highContrast = true) { adjustTextColor(Color.Black) })
    }

    @Test
    fun salePriceShowsSaleThenStruckOriginal() {
        val text: AnnotatedString = read {
            SalePriceText("$3.23".toTextSpec(), "$4.23".toTextSpec(), PriceSpec.Sale.DiscountType.Sale, PriceSpec.Separator.Space).value()
        }
        assertEquals("$3.23 $4.23", text.text)
        // Exactly one span is struck through, and it must cover exactly the original price.
        val struck = text.spanStyles.single { it.item.textDecoration == TextDecoration.LineThrough }
        assertEquals("$4.23", text.text.substring(struck.start, struck.end))
        val stacked = read {
            SalePriceText("$3.23".toTextSpec(), "$4.23".toTextSpec(), PriceSpec.Sale.DiscountType.Express, PriceSpec.Separator.NewLine).value()
        }
        // The NewLine separator replaces the space with a line break.
        assertEquals("$3.23\n$4.23", stacked.text)
    }

    @Test
    fun pluralTextPicksFormAndZeroOverride() {
        val id = R.plurals.cp_cart_button_content_description
        assertEquals("Cart, 1 item", read { TextSpec.fromPlurals(id, 1, listOf(1)).stringValue() })
        assertEquals("Cart, 3 items", read { TextSpec.fromPlurals(id, 3, listOf(3)).stringValue() })
        val zero = TextSpec.fromResource(R.string.cp_cart_button_empty_content_description)
        // The zero override replaces the plural form when the count is 0.
        assertEquals("Cart, empty", read { TextSpec.fromPlurals(id, 0, listOf(0), zero).stringValue() })
    }
}
