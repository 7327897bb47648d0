package com.instacart.enterprise.storefront.impl

import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.navigation.NavigationDataSource
import com.instacart.enterprise.navigation.data.NavigationItem
import com.instacart.enterprise.storefront.StorefrontDelegate
import com.instacart.enterprise.storefront.StorefrontNavigationItemMapper
import com.instacart.enterprise.storefront.StorefrontRelay
import com.instacart.enterprise.storefront.StorefrontStore
import com.instacart.enterprise.storefront.data.StorefrontConfig
import com.instacart.enterprise.storefront.data.StorefrontEvent
import com.instacart.enterprise.storefront.data.StorefrontState
import com.instacart.enterprise.storefront.di.StorefrontScope
import com.instacart.enterprise.storefront.util.bottomNavigationRenderModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@StorefrontScope
class StorefrontDelegateImpl @Inject constructor(
    private val config: StorefrontConfig,
    private val navigationDataSource: NavigationDataSource,
    private val navigationItemMapper: StorefrontNavigationItemMapper,
    private val storefrontRelay: StorefrontRelay,
    private val store: StorefrontStore
) : StorefrontDelegate {

    private val log: ICLog by LogProperty(null)

    /**
     * Built before stateObservable, which reads reducers while the instance is constructed.
     */
    private val reducers = buildReducers()

    init {
        log.d("Init: $config")
    }

    /**
     * Applies each incoming reducer to the current state
     */
    private val stateObservable = Observable
        .merge(reducers)
        .scan(
            initialState()
        ) { state, function ->
            function.invoke(state)
        }

    override fun state(): Observable<StorefrontState> = stateObservable

    override fun send(event: StorefrontEvent) {
        storefrontRelay.send(event)
    }

    private fun buildReducers(): List<Observable<(StorefrontState) -> StorefrontState>> {
        // Fetch the items of the navigation tab bar
        val itemsChange = navigationDataSource
            .bottomNavigationItems()
            .toObservable()
            .onErrorReturn { error ->
                log.e("Unable to fetch navigation items: ${error.message}", error)
                // A failed fetch leaves the tab bar empty instead of ending the merged state
                // stream.
                emptyList()
            }
            .map { items ->
                { state: StorefrontState -> state.copy(bottomNavigationItems = items) }
            }

        // Show/hide the bottom tab based on visibility change events
        val showTabBarChange: Observable<(StorefrontState) -> StorefrontState> = storefrontRelay
            .storefrontEvents()
            .ofType(StorefrontEvent.BottomTabVisibilityChange::class.java)
            .map { change ->
                { state: StorefrontState -> state.copy(showBottomNavigation = change.show) }
            }

        // Update shopping context change
        val shoppingContextChange = storefrontRelay
            .storefrontEvents()
            .ofType(StorefrontEvent.ShoppingBagChange::class.java)
            .doOnNext { change -> store.shoppingContext = change.context }
            .map { change ->
                { state: StorefrontState ->
                    state.copy(
                        shoppingContext = change.context,
                        shoppingBagCount = change.count
                    )
                }
            }

        // Update selected tab ID
        val selectedTabChange = storefrontRelay
            .storefrontEvents()
            .ofType(StorefrontEvent.BottomTabItemSelect::class.java)
            .doOnNext(this::dispatchTabSelectEvent)
            .filter { event ->
                event.item.action.type == NavigationItem.Action.TYPE_INTERNAL_LINK
            }
            .map { event ->
                { state: StorefrontState -> state.copy(selectedBottomTabItemId = event.item.id) }
            }

        // Select the appropriate tab on web-view path change
        val webViewPathChange = storefrontRelay
            .storefrontEvents()
            .ofType(StorefrontEvent.WebViewLocationChange::class.java)
            .distinctUntilChanged()
            .map(::handleWebViewLocationChange)

        // Each stream subscribes to the relay separately, and every subscriber to state() starts
        // its own fetch and its own copy of this state.
        return listOf(
            showTabBarChange,
            selectedTabChange,
            itemsChange,
            shoppingContextChange,
            webViewPathChange
        )
    }

    private fun initialState(): StorefrontState {
        return StorefrontState(
            shoppingContext = store.shoppingContext.takeUnless { it.isNullOrBlank() }
                ?: config.defaultShoppingContext,
            showBottomNavigation = false,
            selectedBottomTabItemId = DEFAULT_BOTTOM_TAB_ID
        )
    }

    /**
     * Every tab tap becomes a WebViewNavigation event carrying the item's id, action type and
     * payload.
     */
    private fun dispatchTabSelectEvent(event: StorefrontEvent.BottomTabItemSelect) {
        val item = event.item
        storefrontRelay.send(
            StorefrontEvent.WebViewNavigation(
                id = item.id,
                type = item.action.type,
                payload = item.action.payload
            )
        )
    }

    /**
     * Select the first bottom navigation tab (other than the home path) whose path is a parent
     * of the web view path, falling back to the default tab.
     */
    private fun handleWebViewLocationChange(
        event: StorefrontEvent.WebViewLocationChange
    ): (StorefrontState) -> StorefrontState {
        // Computed against the state at apply time, so items loaded after the event still count.
        return { state: StorefrontState ->
            val path = event.path
            val tabId = state
                .bottomNavigationRenderModel(navigationItemMapper)
                .firstOrNull { item ->
                    item.action.payload != PATH_HOME &&
                        item.action.payload.isParentPathOf(path)
                }
                ?.id ?: DEFAULT_BOTTOM_TAB_ID

            state.copy(
                selectedBottomTabItemId = tabId
            )
        }
    }

    companion object {
        private const val DEFAULT_BOTTOM_TAB_ID = "home"
        private const val PATH_HOME = "/"
    }
}

fun String.isParentPathOf(path: String): Boolean {
    if (this == path) return true
    val pathSegmentsParent = split("/").filter(String::isNotBlank)
    val pathSegments = path.split("/").filter(String::isNotBlank)
    // Segments are compared after dropping blanks, so "/a/b/" is a parent of "a/b/c"; a longer
    // parent can never match.
    if (pathSegmentsParent.size > pathSegments.size) {
        return false
    } else {
        return pathSegmentsParent.mapIndexed { i, it -> it == pathSegments[i] }.fold(true) { acc, b -> acc && b }
    }
}
