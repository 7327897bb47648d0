package com.instacart.design.compose.molecules

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.ComposeHost
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.PrimaryButtonWithInset
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.specs.ControlSpec
import com.instacart.design.compose.molecules.specs.SearchBarSpec
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Buttons, switches, controls and the search bar: what they show, their size, and which taps reach
 * their callbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ButtonsAndControlsTest {

    @Test
    fun buttonShowsItsTextAndOnlyAnEnabledButtonReachesItsCallback() {
        var checkout = 0
        var later = 0
        val host = ComposeHost {
            PrimaryButton(text = "Checkout".toTextSpec(), onClick = { checkout++ })
            SmallButton(SmallButtonSpec(text = "Later".toTextSpec(), onClick = { later++ }, enabled = false))
        }
        assertTrue(host.texts().containsAll(listOf("Checkout", "Later")))

        host.tap("Checkout")
        host.tap("Later")

        assertEquals(1, checkout)
        // The disabled small button was tapped, but its callback must not run.
        assertEquals(0, later)
    }

    @Test
    fun insetPrimaryButtonIsDrawnAndReachesItsCallbackUnderMiami() {
        var placed = 0
        val host = ComposeHost {
            // The inset button is tested under the redesign flag, set on the inner theme.
            DesignTheme(lightMode = true, miamiRedesign = true) {
                PrimaryButtonWithInset(text = "Place order".toTextSpec(), insetText = "12.50".toTextSpec(), onClick = { placed++ })
            }
        }
        assertTrue(host.texts().containsAll(listOf("Place order", "12.50")))

        host.tap("Place order")

        assertEquals(1, placed)
    }

    @Test
    fun radioButtonTakesThePublicRadioButtonSize() {
        val host = ComposeHost { RadioButton(selected = true, onClick = {}) }
        val radio = host.nodes().single { it.config.getOrNull(SemanticsProperties.Selected) != null }
        // The dp size times the screen density gives the expected width in pixels, with a
        // tolerance of 1 px.
        assertEquals(radioButtonSize.value * host.activity.resources.displayMetrics.density, radio.boundsInRoot.width, 1f)
    }

    @Test
    fun searchBarClearIconEmptiesTheQueryForTheCallerToo() {
        val queries = mutableListOf<String>()
        val host = ComposeHost {
            SearchBar(SearchBarSpec.Input(hint = "Search".toTextSpec(), initialValue = TextFieldValue("apples"), onValueChange = { queries += it.text }))
        }
        // The clear icon is the only node that is clickable but cannot set text; the field itself
        // accepts SetText.
        val clear = host.nodes().single { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config }

        host.tap(clear.boundsInRoot.center)

        // Clearing must report exactly one empty query, and the hint then shows again.
        assertEquals(listOf(""), queries)
        assertTrue("Search" in host.texts())
    }

    @Test
    fun switchReportsTheToggleAndControlReportsOnlyANewSelection() {
        val selections = mutableListOf<ControlSpec.Selection>()
        val switchChanges = mutableListOf<Boolean>()
        val host = ComposeHost {
            Switch(checked = false, onCheckedChange = { switchChanges += it })
            // With no change callback, this switch has no toggleable state in semantics, so only
            // the first switch is found below.
            Switch(checked = true, onCheckedChange = null)
            Control(
                ControlSpec(
                    labelStart = "Delivery".toTextSpec(),
                    labelEnd = "Pickup".toTextSpec(),
                    onClick = { selections += it },
                    selection = ControlSpec.Selection.Start,
                )
            )
        }
        val switches = host.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(listOf(ToggleableState.Off), switches.map { it.config[SemanticsProperties.ToggleableState] })

        host.tap(switches.single().boundsInRoot.center)
        host.tap("Delivery")
        // Tapping the already selected Delivery reports nothing; only the move to Pickup (End) is
        // reported.
        host.tap("Pickup")

        assertEquals(listOf(true), switchChanges)
        assertEquals(listOf(ControlSpec.Selection.End), selections)
    }
}
