package com.instacart.design.compose.molecules

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.instacart.design.compose.ComposeHost
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.TabMode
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
        // Each value the checkbox callback passes is kept, so a second entry would mean a second
        // toggle.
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

        // The tap lands on the label text, not the box, so the whole row must take the toggle.
        host.tap("Substitutions")
        // This row's checkbox has a null callback, so this tap must add nothing to checks.
        host.tap("Gift wrap")

        // One entry, true: the unchecked row flipped once and the row without a callback stayed
        // silent.
        assertEquals(listOf(true), checks)
        assertTrue(enabledRow.isEnabled())
        assertFalse(disabledRow.isEnabled())
    }

    @Test
    fun rowLabelColourFollowsTheSelectorStateUnlessTheLabelSetsOne() {
        // Reads the colour the spec resolves, so no composition is needed.
        fun labelColor(option: DsRowSpec.LeadingOption) =
            DsRowSpec.C { leading("Label", option, null, null) }.leading.label.textColor

        // A selected radio gives 70 and an unselected one 50.
        assertEquals(ColorSpec.SystemGrayscale70, labelColor(DsRowSpec.LeadingOption.Radio(true) {}))
        assertEquals(ColorSpec.SystemGrayscale50, labelColor(DsRowSpec.LeadingOption.Radio(false) {}))
        // A checked checkbox without a callback gets 30, so having no callback outweighs being
        // checked.
        assertEquals(ColorSpec.SystemGrayscale30, labelColor(DsRowSpec.LeadingOption.Checkbox(true, null)))
        val custom = DsRowSpec.C {
            leading(label("Label", textColor = ColorSpec.BrandPrimaryRegular), DsRowSpec.LeadingOption.Radio(false) {}, null, null)
        }
        // A colour set on the label wins over any state colour.
        assertEquals(ColorSpec.BrandPrimaryRegular, custom.leading.label.textColor)
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    fun rowPartsScrollableTabsAndABadgeLabelDoNotOverlapOrDrift() {
        val tabLabels = listOf("All", "Frozen food", "Deli")
        val host = ComposeHost {
            DsRow(DsRowSpec.D {
                leading("Organic bananas from the farm down the road")
                trailing("Delivered fresh every single morning")
            })
            Tabs(TabsSpec.TextTabs(tabLabels.map { it.toTextSpec() }, 0, {}, TabMode.Scrollable))
            Box(Modifier.testTag("badge")) { Badge(BadgeSpec("3".toTextSpec())) }
        }
        val bounds = { text: String -> host.node(text).boundsInRoot }

        // Both texts are long enough to meet unless the row splits the width between leading and
        // trailing.
        assertTrue(bounds("Organic bananas from the farm down the road").right <= bounds("Delivered fresh every single morning").left)
        // In label order, each tab must end at or before the next one starts.
        tabLabels.map(bounds).zipWithNext().forEach { (tab, next) -> assertTrue("$tab before $next", tab.right <= next.left) }
        // The badge has no text of its own, so it is found by its test tag.
        val badge = host.nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == "badge" }.boundsInRoot
        // The label's line is shorter than the badge, so it is centred in it.
        assertEquals(badge.center.y, bounds("3").center.y, 1f)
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
