package com.instacart.design.compose.molecules

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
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
    fun switchTogglesAndControlReportsOnlyANewSelection() {
        val selections = mutableListOf<ControlSpec.Selection>()
        val host = ComposeHost {
            var checked by remember { mutableStateOf(false) }
            Switch(checked = checked, onCheckedChange = { checked = it })
            Control(
                ControlSpec(
                    labelStart = "Delivery".toTextSpec(),
                    labelEnd = "Pickup".toTextSpec(),
                    onClick = { selections += it },
                    selection = ControlSpec.Selection.Start,
                )
            )
        }
        val switch = { host.nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])

        host.tap(switch().boundsInRoot.center)
        host.tap("Delivery")
        host.tap("Pickup")

        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
        assertEquals(listOf(ControlSpec.Selection.End), selections)
    }
}
