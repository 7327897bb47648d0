package com.instacart.enterprise

import android.content.Context

import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.enterprise.navigation.data.NavigationItem
import com.instacart.enterprise.storefront.StorefrontNavigationItemMapper

import javax.inject.Inject

/**
 * Maps navigation item ids to label strings and drawable icons; ids outside the six known
 * constants get an empty label and icon 0.
 */
class ICNavigationItemMapper @Inject constructor(@ApplicationContext val context: Context) : StorefrontNavigationItemMapper {
    override fun label(item: NavigationItem): String {
        val labelRes = when (item.id) {
            HOME -> R.string.ic_ent_nav_home
            SHOPPING_LIST -> R.string.ic_ent_nav_shopping_list
            SHOPPING_CART -> R.string.ic_ent_nav_shopping_cart
            DEPARTMENTS -> R.string.ic_ent_nav_departments
            MEALS -> R.string.ic_ent_nav_meals
            MORE -> R.string.ic_ent_nav_more
            else -> 0
        }
        // Unknown ids yield resource 0, which getString would reject, so they return an empty
        // string instead.
        return if (labelRes > 0) context.getString(labelRes) else ""
    }

    /**
     * The spoken description is the visible label, so unknown ids read as empty.
     */
    override fun contentDescription(item: NavigationItem): String {
        return label(item)
    }

    /**
     * Returns 0 for unknown ids; callers must treat 0 as no icon.
     */
    override fun iconRes(item: NavigationItem): Int {
        return when (item.id) {
            HOME -> R.drawable.ic_ent_icon_home
            SHOPPING_LIST -> R.drawable.ic_ent_icon_list
            SHOPPING_CART -> R.drawable.ic_ent_icon_cart
            DEPARTMENTS -> R.drawable.ic_ent_icon_departments
            MEALS -> R.drawable.ic_ent_icon_meals
            MORE -> R.drawable.ic_ent_icon_more
            else -> 0
        }
    }

    private companion object {
        const val HOME = "home"
        const val SHOPPING_LIST = "shopping-list"
        const val SHOPPING_CART = "shopping-cart"
        const val DEPARTMENTS = "departments"
        const val MEALS = "meals"
        const val MORE = "more"
    }
}
