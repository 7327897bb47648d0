package com.instacart.enterprise.storefront

/**
 * Holds a mutable shopping context string for the storefront.
 */
internal interface StorefrontStore {
    var shoppingContext: String
}
