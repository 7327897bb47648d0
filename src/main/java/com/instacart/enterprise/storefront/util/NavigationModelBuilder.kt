package com.instacart.enterprise.storefront.util

import com.instacart.enterprise.navigation.data.NavigationItem
import com.instacart.enterprise.storefront.StorefrontNavigationItemMapper
import com.instacart.enterprise.storefront.data.StorefrontState

internal fun StorefrontState.bottomNavigationRenderModel(itemMapper: StorefrontNavigationItemMapper): List<NavigationItem> {
    return bottomNavigationItems
        .filter { it.filters?.context.orEmpty().let { items -> items.isEmpty() || shoppingContext in items } }
        .map { item ->
            val selected = item.id == selectedBottomTabItemId
            // Only the cart and list tabs carry the bag count as a badge; every other tab gets
            // zero.
            val badgeCount = if (item.id == NavigationItem.SHOPPING_CART || item.id == NavigationItem.SHOPPING_LIST) {
                shoppingBagCount
            } else {
                0
            }

            // The mapper's icon, label and content description replace those on the item itself.
            item.copy(
                iconRes = itemMapper.iconRes(item),
                selected = selected,
                count = badgeCount,
                label = itemMapper.label(item),
                contentDescription = itemMapper.contentDescription(item)
            )
        }
}
