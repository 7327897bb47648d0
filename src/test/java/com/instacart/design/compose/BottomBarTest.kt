package com.instacart.design.compose

import android.app.Application
import com.instacart.enterprise.navigation.data.NavigationItem
import com.instacart.enterprise.navigation.view.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's bottom bar drawn with the library: at most five tabs, selection, badges and clicks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomBarTest {

    /**
     * The id is the lowercased label, and count drives the badge. Every tab shares one icon, so
     * tabs are told apart only by label and description.
     */
    private fun item(label: String, selected: Boolean = false, count: Int = 0) = NavigationItem(
        id = label.lowercase(),
        action = NavigationItem.Action(NavigationItem.Action.TYPE_INTERNAL_LINK, "/$label"),
        filters = null,
        iconRes = R.drawable.cp_account,
        selected = selected,
        count = count,
        label = label,
        contentDescription = "$label tab",
    )

    @Test
    fun showsFiveTabsWithSelectionBadgeAndClicks() {
        val clicked = mutableListOf<String>()
        val items = listOf(
            item("Home", selected = true),
            item("Lists"),
            item("Cart", count = 3),
            item("Meals", count = 0),
            item("Deals"),
            item("More"),
        )
        val host = ComposeHost.showView { activity ->
            BottomNavigationView(activity).apply { setNavigationItems(items) { clicked += it.label } }
        }
        val labels = host.texts()
        assertTrue(labels.toString(), labels.containsAll(listOf("Home", "Lists", "Cart", "Meals", "Deals")))
        // Six items go in, and the sixth, "More", must not be drawn.
        assertFalse("a sixth tab is dropped", "More" in labels)
        assertTrue(host.isSelected("Home"))
        assertFalse(host.isSelected("Cart"))
        // Only a positive count shows a badge.
        assertTrue("3" in labels)
        // A count of 0 must not show as a "0" badge.
        assertFalse("0" in labels)

        // The callback receives the tapped item, and the test records its label.
        host.tap("Cart")
        assertEquals(listOf("Cart"), clicked)
    }
}
