package com.instacart.design.compose.organisms

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.ComposeHost
import com.instacart.design.compose.organisms.card.StandardCard
import com.instacart.design.compose.organisms.navigation.TopNavigationBar
import com.instacart.design.compose.organisms.sheet.ActionSheet
import com.instacart.design.compose.organisms.specs.BottomBarTabSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.design.compose.organisms.specs.card.ActionSpec
import com.instacart.design.compose.organisms.specs.card.CardSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.design.compose.organisms.specs.stores.StoreRowSpec
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.design.compose.organisms.stepper.formatQuantity
import com.instacart.design.compose.organisms.stores.StoreRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrganismsTest {

    @Test
    fun bottomBarMarksTheSelectedTabAndReportsTaps() {
        val taps = mutableListOf<String>()
        val host = ComposeHost {
            BottomBar(
                listOf("Home", "Lists", "Account").map { label ->
                    BottomBarTabSpec(label, Icons.Cart, onClick = { taps += label }, selected = label == "Lists")
                }
            )
        }
        val selected = { label: String -> host.node(label).config.getOrNull(SemanticsProperties.Selected) }
        assertEquals(true, selected("Lists"))
        assertEquals(false, selected("Home"))

        host.tap("Account")

        assertEquals(listOf("Account"), taps)
    }

    @Test
    fun cardsRowsAndNavigationShowTheirTextAndReachTheirCallbacks() {
        val clicks = mutableListOf<String>()
        val host = ComposeHost {
            TopNavigationBar(title = "Produce".toTextSpec(), startIcon = NavigationIconSpec.up { clicks += "back" })
            StandardCard(CardSpec.Standard(title = "Your order", firstAction = ActionSpec.Navigation(text = "Track") { clicks += "track" }))
            StoreRow(StoreRowSpec(logoImage = StorePlaceholderSpec(), name = "Corner Market".toTextSpec(), onClick = { clicks += "store" }))
            StoreRow(StoreRowSpec(logoImage = StorePlaceholderSpec(), name = "Closed Market".toTextSpec()))
        }
        assertTrue(host.texts().containsAll(listOf("Produce", "Your order", "Track", "Corner Market", "Closed Market")))

        host.tap("Back")
        host.tap("Track")
        host.tap("Corner Market")
        host.tap("Closed Market")

        assertEquals(listOf("back", "track", "store"), clicks)
    }

    @Test
    fun stepperAndSheetReportActionsAndADisabledDecrementIgnoresTaps() {
        val actions = mutableListOf<Any>()
        val host = ComposeHost {
            Stepper(StepperSpec(quantity = BigDecimal.ONE, unit = "lb", onAction = { actions += it }))
            ActionSheet(
                SheetSpec.StandardSheet.ActionSheet(
                    actions = listOf(SheetSpec.Action("Edit".toTextSpec()) { actions += "edit" }),
                    secondaryAction = SheetSpec.Action("Close".toTextSpec()) { actions += "close" },
                )
            )
        }
        assertTrue(host.texts().containsAll(listOf("1lb", "Edit", "Close")))
        val buttons = host.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) != null }
            .sortedBy { it.boundsInRoot.left }
            .filter { it.boundsInRoot.top < host.node("1lb").boundsInRoot.bottom }

        buttons.forEach { host.tap(it.boundsInRoot.center) }
        host.tap("Edit")
        host.tap("Close")

        assertEquals(listOf(StepperSpec.Action.Increment, "edit", "close"), actions)
    }

    @Test
    fun quantitiesKeepDecimalsOnlyWhenNeededAndSpaceLongUnits() {
        assertEquals("2lb", formatQuantity(BigDecimal("2.00"), "lb"))
        assertEquals("1.50 each", formatQuantity(BigDecimal("1.5"), "each"))
        assertEquals("3", formatQuantity(BigDecimal("3"), null))
    }
}
