package com.instacart.enterprise.storefront.iab

/**
 * Entry point for field injection into InAppBrowserFragment.
 */
interface InAppBrowserFragmentInjector {
    fun inject(fragment: InAppBrowserFragment)
}
