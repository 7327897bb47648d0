package com.instacart.enterprise.storefront.data

/**
 * UNDEFINED is the empty string, meaning no shopping context has been chosen.
 */
internal object ShoppingContext {
    const val UNDEFINED = ""
    const val IN_STORE = "instore"
    const val PICKUP = "pickup"
    const val DELIVERY = "delivery"
    const val CATERING = "catering"
}
