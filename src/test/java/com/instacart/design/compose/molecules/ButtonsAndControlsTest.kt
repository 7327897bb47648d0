package com.instacart.design.compose.molecules

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.instacart.design.compose.ComposeHost
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.specs.ControlSpec
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
        assertEquals(0, later)
    }

    @Test
    fun switchReportsTheToggleAndControlReportsOnlyANewSelection() {
        val selections = mutableListOf<ControlSpec.Selection>()
        val switchChanges = mutableListOf<Boolean>()
        val host = ComposeHost {
            Switch(checked = false, onCheckedChange = { switchChanges += it })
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
        host.tap("Pickup")

        assertEquals(listOf(true), switchChanges)
        assertEquals(listOf(ControlSpec.Selection.End), selections)
    }
}
