package com.instacart.enterprise.storefront

/**
 * Holds a mutable shopping context string for the storefront.
 */
interface StorefrontStore {
    var shoppingContext: String?
}
