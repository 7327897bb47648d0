package com.instacart.design.compose

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.Slider
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.organisms.navigation.ImageHeader
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader.ImageHeaderSpec.HeightMode
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** What components draw, read back from the pixels of the host's view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class DrawingTest {

    @Test
    fun rightToLeftSliderAtTheStartFillsOnlyByItsThumbOnTheRight() {
        var brand = 0
        val host = ComposeHost {
            // Read during composition, inside the host's theme, so it is the exact colour the
            // slider draws with.
            brand = DesignTheme.colors.brandPrimaryRegular.toArgb()
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Slider(SliderSpec(text = "Slide to pay"))
            }
        }
        val bitmap = host.draw()
        // Pixels are sampled along the row through the slider label's centre.
        val y = host.node("Slide to pay").boundsInRoot.center.y.toInt()

        // In right-to-left layout, a slider at its start must leave the left quarter unfilled
        // while some pixel in the right half, by the thumb, shows the brand colour.
        assertNotEquals(brand, bitmap.getPixel(bitmap.width / 4, y))
        assertTrue((bitmap.width / 2 until bitmap.width).any { bitmap.getPixel(it, y) == brand })
    }

    @Test
    fun collapsedImageHeaderStillDrawsItsNavigationBarAndASmallFixedHeightFits() {
        val host = ComposeHost {
            ImageHeader(heightMode = HeightMode.Wrap, title = "Bakery".toTextSpec(), startIcon = NavigationIconSpec.up(),
                image = null, backgroundColor = ColorSpec.BrandPromotionalRegular, progress = 1f)
            // A fixed 40 dp header with no icon must still lay out its title; the test only
            // requires "Deli" to be in the tree.
            ImageHeader(heightMode = HeightMode.Fixed(40.dp), title = "Deli".toTextSpec(), startIcon = null,
                image = null, backgroundColor = ColorSpec.BrandPromotionalRegular, progress = 0f)
        }
        val bitmap = host.draw()
        val back = host.node("Back").boundsInRoot
        // Every pixel inside the back icon's bounds is collected. More than one distinct colour
        // means something is drawn over the plain background.
        val colours = (back.left.toInt() until back.right.toInt()).flatMap { x ->
            (back.top.toInt() until back.bottom.toInt()).map { y -> bitmap.getPixel(x, y) }
        }.toSet()

        assertTrue("the back icon shows", colours.size > 1)
        assertTrue("Deli" in host.texts())
    }
}
