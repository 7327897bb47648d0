package com.instacart.enterprise.storefront.di

import com.instacart.enterprise.storefront.StorefrontInjector
import dagger.Subcomponent

/**
 * Bindings marked StorefrontScope live exactly as long as one instance of this subcomponent.
 */
@StorefrontScope
@Subcomponent(
    modules = [
        StorefrontInternalModule::class
    ]
)
interface StorefrontComponent : StorefrontInjector
