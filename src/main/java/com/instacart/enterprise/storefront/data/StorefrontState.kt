package com.instacart.enterprise.storefront.data

import com.instacart.enterprise.navigation.data.NavigationItem

/**
 * Only shoppingContext must be given; every other field has a default, and the constructor is
 * internal.
 */
data class StorefrontState internal constructor(
    val shoppingContext: String,
    val shoppingBagCount: Int = 0,
    val showBottomNavigation: Boolean = false,
    val bottomNavigationItems: List<NavigationItem> = emptyList(),
    val selectedBottomTabItemId: String? = null,
)
