package com.instacart.enterprise.storefront.data

/**
 * The default shopping context is a plain string, so nothing here checks it against
 * ShoppingContext values.
 */
data class StorefrontConfig(
    val isNativeNavigationEnabled: Boolean,
    val defaultShoppingContext: String
)
