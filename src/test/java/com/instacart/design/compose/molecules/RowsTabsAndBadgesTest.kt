package com.instacart.design.compose.molecules

import android.app.Application
import com.instacart.design.compose.ComposeHost
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.TabsSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RowsTabsAndBadgesTest {

    @Test
    fun checkboxRowTogglesThroughTheWholeRowUnlessItHasNoCallback() {
        val checks = mutableListOf<Boolean>()
        val enabledRow = DsRowSpec.D {
            leading("Substitutions", DsRowSpec.LeadingOption.Checkbox(false) { checks += it }, null, null)
            trailing("Any brand")
        }
        val disabledRow = DsRowSpec.D {
            leading("Gift wrap", DsRowSpec.LeadingOption.Checkbox(true, null), null, null)
        }
        val host = ComposeHost {
            DsRow(enabledRow)
            DsRow(disabledRow)
        }
        assertTrue(host.texts().containsAll(listOf("Substitutions", "Any brand", "Gift wrap")))

        host.tap("Substitutions")
        host.tap("Gift wrap")

        assertEquals(listOf(true), checks)
        assertTrue(enabledRow.isEnabled())
        assertFalse(disabledRow.isEnabled())
    }

    @Test
    fun rowLabelColourFollowsTheSelectorStateUnlessTheLabelSetsOne() {
        fun labelColor(option: DsRowSpec.LeadingOption) =
            DsRowSpec.C { leading("Label", option, null, null) }.leading.label.textColor

        assertEquals(ColorSpec.SystemGrayscale70, labelColor(DsRowSpec.LeadingOption.Radio(true) {}))
        assertEquals(ColorSpec.SystemGrayscale50, labelColor(DsRowSpec.LeadingOption.Radio(false) {}))
        assertEquals(ColorSpec.SystemGrayscale30, labelColor(DsRowSpec.LeadingOption.Checkbox(true, null)))
        val custom = DsRowSpec.C {
            leading(label("Label", textColor = ColorSpec.BrandPrimaryRegular), DsRowSpec.LeadingOption.Radio(false) {}, null, null)
        }
        assertEquals(ColorSpec.BrandPrimaryRegular, custom.leading.label.textColor)
    }

    @Test
    fun tabsBadgesMarkersAndServiceMessagesShowTheirTextAndReportClicks() {
        val tabClicks = mutableListOf<Int>()
        var messageClicks = 0
        val host = ComposeHost {
            Tabs(TabsSpec.TextTabs(listOf("Aisles".toTextSpec(), "Deals".toTextSpec()), 0, { tabClicks += it }))
            Badge(BadgeSpec("3".toTextSpec()))
            Marker(MarkerSpec.Default("Sale".toTextSpec()))
            ServiceMessage(ServiceMessageSpec.titleOnly("Store closes soon", onClick = { messageClicks++ }))
        }
        assertTrue(host.texts().containsAll(listOf("Aisles", "Deals", "3", "Sale", "Store closes soon")))

        host.tap("Deals")
        host.tap("Store closes soon")

        assertEquals(listOf(1), tabClicks)
        assertEquals(1, messageClicks)
    }
}
