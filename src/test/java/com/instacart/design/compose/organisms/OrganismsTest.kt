package com.instacart.design.compose.organisms

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.ScreenTouchManager
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.ComposeHost
import com.instacart.design.compose.organisms.card.StandardCard
import com.instacart.design.compose.organisms.navigation.CollapsingHeader
import com.instacart.design.compose.organisms.navigation.TopNavigation
import com.instacart.design.compose.organisms.navigation.TopNavigationBar
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.design.compose.organisms.sheet.ActionSheet
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.design.compose.organisms.specs.BottomBarTabSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.design.compose.organisms.specs.SmallStepperSpec
import com.instacart.design.compose.organisms.specs.card.ActionSpec
import com.instacart.design.compose.organisms.specs.card.CardSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.design.compose.organisms.specs.stores.StoreRowSpec
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.design.compose.organisms.stepper.formatQuantity
import com.instacart.design.compose.organisms.stores.StoreRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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
        // Null here would mean the tab reports no selection at all, which fails both checks.
        val selected = { label: String -> host.node(label).config.getOrNull(SemanticsProperties.Selected) }
        assertEquals(true, selected("Lists"))
        assertEquals(false, selected("Home"))

        host.tap("Account")

        // Only the tapped tab reaches its callback.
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

        // The up icon has no visible text; it is found by "Back".
        host.tap("Back")
        host.tap("Track")
        host.tap("Corner Market")
        // This store row has no onClick, so the tap must not add to clicks.
        host.tap("Closed Market")

        // Order follows the taps; "Closed Market" adds nothing.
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
        // Quantity 1 with unit "lb" renders as "1lb", as formatQuantity gives.
        assertTrue(host.texts().containsAll(listOf("1lb", "Edit", "Close")))
        // Nodes with a role, left to right, kept only if they start above the bottom of the
        // quantity text: the stepper's buttons, not the sheet's.
        val buttons = host.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) != null }
            .sortedBy { it.boundsInRoot.left }
            .filter { it.boundsInRoot.top < host.node("1lb").boundsInRoot.bottom }

        // At quantity 1 the decrement is disabled, so of the stepper's buttons only the increment
        // records an action.
        buttons.forEach { host.tap(it.boundsInRoot.center) }
        host.tap("Edit")
        host.tap("Close")

        // Stepper actions come first because its buttons are tapped before the sheet's.
        assertEquals(listOf(StepperSpec.Action.Increment, "edit", "close"), actions)
    }

    @Test
    fun headersAndTopNavigationApplyTheCallersModifierOnce() {
        val host = ComposeHost {
            CollapsingHeader(title = "Deli".toTextSpec(), modifier = Modifier.padding(start = 40.dp))
            CollapsingHeader(title = "Bakery".toTextSpec(), modifier = Modifier.padding(start = 40.dp)) { Text("Filters".toTextSpec()) }
            Box(Modifier.size(320.dp, 200.dp)) {
                TopNavigation(TopNavigationHeader.SmallSpec(title = null, startIcon = null), Modifier.padding(start = 40.dp)) {
                    Text("Bananas".toTextSpec())
                }
            }
        }
        // boundsInRoot is in pixels, so dp values are scaled by the density.
        val dp = host.activity.resources.displayMetrics.density
        // The header titles sit on the keyline (16dp) inside the caller's padding.
        assertEquals(56 * dp, host.node("Deli").boundsInRoot.left, 1f)
        assertEquals(56 * dp, host.node("Bakery").boundsInRoot.left, 1f)
        // TopNavigation content gets no keyline, so it starts right at the caller's 40dp.
        assertEquals(40 * dp, host.node("Bananas").boundsInRoot.left, 1f)
    }

    @Test
    fun alertActionsTakeTheHeightOfTheirLabelsAndReachTheirCallbacks() {
        val actions = mutableListOf<String>()
        val host = ComposeHost {
            Alert(AlertSpec.title("Remove item?").primaryAction("Remove") { actions += "remove" }.nonDismissable().secondaryAction("Keep") { actions += "keep" }.build())
        }
        // The alert draws in a dialog window, so its nodes come from the dialog's decor view
        // rather than the host's.
        val nodes = ComposeHost.nodesOf(ShadowDialog.getLatestDialog().window!!.decorView)
        for (label in listOf("Keep", "Remove")) {
            val action = host.node(label, among = nodes)
            // A zero height would mean the action is laid out but not visible.
            assertTrue(label, action.boundsInRoot.height > 0)
            // The click action is invoked directly instead of a tap at the node's position.
            action.config[SemanticsActions.OnClick].action!!.invoke()
        }
        assertEquals(listOf("keep", "remove"), actions)
    }

    @Test
    fun anExpandedStepperCollapsesOnAnOutsideTouchAndStopsListeningOnceCollapsed() {
        val manager = ScreenTouchManager()
        // A one-shot listener may unsubscribe itself while the touch is handed out.
        lateinit var oneShot: ScreenTouchManager.Subscription
        // lateinit because the lambda refers to the subscription it is creating. It is subscribed
        // before the stepper's listener, so the listener list changes while the first touch is
        // handed out.
        oneShot = manager.subscribe { oneShot.unsubscribe() }
        var expanded by mutableStateOf(true)
        var outsideTouches = 0
        val host = ComposeHost {
            if (expanded) {
                SmallStepper(SmallStepperSpec.Expanded(BigDecimal.ONE, "lb", false, onQuantityPickerChange = {}, screenTouchManager = manager,
                    onTouchOutsidePickerBounds = { outsideTouches++; expanded = false }))
            }
        }

        // A point far outside the picker's bounds.
        manager.handleTouchEvent(5000f, 5000f)
        // Lets the composition drop the stepper so its subscription ends before the second touch.
        host.idle()
        manager.handleTouchEvent(5000f, 5000f)

        // The second touch must not reach the callback once collapsed.
        assertEquals(1, outsideTouches)
        assertFalse(expanded)
    }

    @Test
    fun quantitiesKeepDecimalsOnlyWhenNeededAndSpaceLongUnits() {
        // Trailing zeros go when the value is whole: "2.00" becomes "2", and the unit "lb" follows
        // with no space.
        assertEquals("2lb", formatQuantity(BigDecimal("2.00"), "lb"))
        // A fractional value keeps two decimals, "1.5" to "1.50", and "each" is set off by a
        // space.
        assertEquals("1.50 each", formatQuantity(BigDecimal("1.5"), "each"))
        // With no unit the bare number is shown.
        assertEquals("3", formatQuantity(BigDecimal("3"), null))
    }
}
