package com.instacart.enterprise.storefront

import android.content.Context
import android.view.View
import com.instacart.enterprise.ICEnterpriseAppRelay
import com.instacart.enterprise.navigation.NavigationFileDataSource
import com.instacart.enterprise.navigation.NavigationFileProvider
import com.instacart.enterprise.navigation.data.NavigationItem
import com.instacart.enterprise.start.RecordingShadowWebView
import com.instacart.enterprise.start.StorefrontHost
import com.instacart.enterprise.storefront.data.StorefrontConfig
import com.instacart.enterprise.storefront.data.StorefrontEvent
import com.instacart.enterprise.storefront.data.StorefrontState
import com.instacart.enterprise.storefront.impl.StorefrontDelegateImpl
import com.instacart.enterprise.storefront.util.bottomNavigationRenderModel
import io.reactivex.rxjava3.observers.TestObserver
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingShadowWebView::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StorefrontTest {
    /**
     * Prints nothing. The tests read the host's fields instead.
     */
    private val host = StorefrontHost(out = {})
    private lateinit var states: TestObserver<StorefrontState>
    /**
     * state is the last emitted value, so it needs at least one emission since the subscription.
     */
    private val state: StorefrontState get() = states.values().last()
    private val fragment get() = host.storefront!!

    private fun start() {
        host.start()
        // The second settle lets the delegate emit to the new observer before any test reads
        // state.
        states = fragment.delegate.state().test()
        host.settle()
    }

    private fun page(plugin: String, method: String, options: String = "{}") {
        host.post("""{"pluginId":"$plugin","methodName":"$method","options":$options}""")
        host.settle()
    }

    /**
     * associateBy keeps the bar's order, and the keys assertion below relies on that.
     */
    private fun tabs(): Map<String, NavigationItem> =
        state.bottomNavigationRenderModel(fragment.navigationItemMapper).associateBy { it.id }

    @Test
    fun aLocationChangeSelectsTheTabWhosePathIsItsParent() {
        start()
        page("NativeNavigationPlugin", "onNavigationChange", """{"url":"/cart/items"}""")
        assertEquals("shopping-cart", state.selectedBottomTabItemId)
        page("NativeNavigationPlugin", "onNavigationChange", """{"url":"/departments/fruit/"}""")
        assertEquals("departments", state.selectedBottomTabItemId)
        // A path that no tab is the parent of falls back to home.
        page("NativeNavigationPlugin", "onNavigationChange", """{"url":"/product/7"}""")
        assertEquals("home", state.selectedBottomTabItemId)
    }

    @Test
    fun hideAndShowTurnTheBarOnlyInTheStateWhileNativeNavigationIsOff() {
        start()
        page("NativeNavigationPlugin", "showTabNav")
        assertTrue(state.showBottomNavigation)
        // showTabNav sets the state, but the bar's view stays GONE.
        assertEquals(View.GONE, host.activity.findViewById<View>(R.id.bottom_navigation).visibility)
        page("NativeNavigationPlugin", "hideTabNav")
        assertEquals(false, state.showBottomNavigation)
    }

    @Test
    fun aTabTapSendsNavigationActionAndOnlyInternalLinksSelectTheTab() {
        start()
        // Registers the page for navigationAction, so a tab tap reaches it as a reply.
        page("NativeNavigationPlugin", "addListener", """{"eventName":"navigationAction"}""")
        fragment.delegate.send(StorefrontEvent.BottomTabItemSelect(tabs().getValue("departments")))
        host.settle()
        val event = host.replies.last().getJSONObject("data")
        assertEquals(listOf("departments", "internal-link", "/departments"),
            listOf(event.getString("id"), event.getString("type"), event.getString("payload")))
        assertEquals("departments", state.selectedBottomTabItemId)

        // "meals" is still sent to the page, but it leaves the selection on departments.
        fragment.delegate.send(StorefrontEvent.BottomTabItemSelect(tabs().getValue("meals")))
        host.settle()
        assertEquals("meals", host.replies.last().getJSONObject("data").getString("id"))
        assertEquals("departments", state.selectedBottomTabItemId)
    }

    @Test
    fun aBasketChangeStoresTheContextAndBadgesOnlyTheCartAndListTabs() {
        start()
        page("NativeShoppingPlugin", "onBasketChange", """{"context":"pickup","basketSize":3}""")
        val preferences = host.activity.getSharedPreferences("EnterpriseConfiguration", Context.MODE_PRIVATE)
        assertEquals("pickup", preferences.getString("shopping_context", null))
        // Only shopping-list and shopping-cart carry the basket size. Every other tab stays at 0.
        assertEquals(mapOf("home" to 0, "departments" to 0, "meals" to 0, "shopping-list" to 3, "shopping-cart" to 3, "more" to 0),
            tabs().mapValues { it.value.count })

        page("NativeShoppingPlugin", "onBasketChange", """{"context":"instore","basketSize":1}""")
        // In the "instore" context shopping-list leaves the bar, and the other tabs keep their
        // order.
        assertEquals(listOf("home", "departments", "meals", "shopping-cart", "more"), tabs().keys.toList())
    }

    @Test
    fun aMissingOrBrokenAssetLeavesTheBarEmptyAndTheStateGoesOn() {
        // One provider throws and the other returns JSON that does not parse. Both must give an
        // empty bar.
        val files = listOf<NavigationFileProvider>(
            object : NavigationFileProvider { override fun navigationConfigFile() = throw IOException("missing") },
            object : NavigationFileProvider { override fun navigationConfigFile() = "{ not json".byteInputStream() },
        )
        for (file in files) {
            val relay = ICEnterpriseAppRelay()
            // A blank stored context is not used. The config's "delivery" is expected instead.
            val store = object : StorefrontStore { override var shoppingContext: String? = " " }
            val delegate = StorefrontDelegateImpl(StorefrontConfig(false, "delivery"), NavigationFileDataSource(file),
                object : StorefrontNavigationItemMapper {
                    override fun iconRes(item: NavigationItem) = 0
                    override fun label(item: NavigationItem) = item.id
                    override fun contentDescription(item: NavigationItem) = item.id
                }, relay, store)
            val observer = delegate.state().test()
            relay.send(StorefrontEvent.BottomTabVisibilityChange(true))
            val last = observer.values().last()
            // A broken file must neither error nor complete the state stream.
            observer.assertNotComplete().assertNoErrors()
            assertEquals(emptyList<NavigationItem>(), last.bottomNavigationItems)
            assertEquals("delivery", last.shoppingContext)
            assertTrue(last.showBottomNavigation)
        }
    }
}
