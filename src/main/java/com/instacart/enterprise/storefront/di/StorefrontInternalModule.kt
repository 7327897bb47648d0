package com.instacart.enterprise.storefront.di

import com.instacart.enterprise.storefront.StorefrontDelegate
import com.instacart.enterprise.storefront.impl.StorefrontDelegateImpl
import dagger.Binds
import dagger.Module

/**
 * This binding lives only inside StorefrontComponent, so the parent graph cannot inject
 * StorefrontDelegate.
 */
@Module
interface StorefrontInternalModule {
    @Binds
    fun storefrontDelegate(impl: StorefrontDelegateImpl): StorefrontDelegate
}
