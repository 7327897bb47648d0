package com.instacart.enterprise.di

import com.instacart.enterprise.ICAppConfiguration
import com.instacart.enterprise.storefront.data.InAppBrowserConfigStore
import com.instacart.enterprise.storefront.iab.ICEInAppBrowserRelayImpl
import com.instacart.enterprise.storefront.iab.InAppBrowserRelay
import com.instacart.enterprise.storefront.iab.InAppBrowserSessionHandler
import com.instacart.enterprise.storefront.iab.InAppBrowserSessionHandlerImpl
import dagger.Binds
import dagger.Module

/**
 * Maps implementation classes to the interfaces injected at application scope.
 */
@Module
interface ICEnterpriseAppBindModule {
    @Binds
    fun iabSessionHandler(impl: InAppBrowserSessionHandlerImpl): InAppBrowserSessionHandler

    @Binds
    fun inAppBrowserRelay(impl: ICEInAppBrowserRelayImpl): InAppBrowserRelay

    /**
     * ICAppConfiguration must implement InAppBrowserConfigStore for this binding to compile.
     */
    @Binds
    fun inAppBrowserConfigStore(impl: ICAppConfiguration): InAppBrowserConfigStore
}
