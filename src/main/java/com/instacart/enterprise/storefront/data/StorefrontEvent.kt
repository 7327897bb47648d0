package com.instacart.enterprise.storefront.data

import com.instacart.enterprise.navigation.data.NavigationItem

/**
 * Sealed events; a `when` over them must handle all five.
 */
sealed class StorefrontEvent {
    data class BottomTabVisibilityChange(val show: Boolean) : StorefrontEvent()
    data class BottomTabItemSelect(val item: NavigationItem) : StorefrontEvent()
    /**
     * The navigation type and payload arrive as raw strings, so nothing here checks their format.
     */
    data class WebViewNavigation(val id: String, val type: String, val payload: String) : StorefrontEvent()
    data class WebViewLocationChange(val path: String) : StorefrontEvent()
    data class ShoppingBagChange(val context: String, val count: Int) : StorefrontEvent()
}
