package com.instacart.enterprise.storefront

import com.instacart.enterprise.navigation.data.NavigationItem

/**
 * Supplies the icon, label and accessibility text for each bottom navigation item.
 */
interface StorefrontNavigationItemMapper {
    fun iconRes(item: NavigationItem): Int
    fun label(item: NavigationItem): String
    fun contentDescription(item: NavigationItem): String
}
