package com.instacart.enterprise.storefront

/**
 * Fills the injected fields of a storefront fragment.
 */
interface StorefrontInjector {
    fun inject(fragment: StorefrontFragment)
}
