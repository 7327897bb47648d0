package com.instacart.enterprise.di

import com.instacart.enterprise.ICEnterpriseRouter
import com.instacart.enterprise.ICEnterpriseUserAgentProvider
import com.instacart.enterprise.core.UserAgentProvider
import com.instacart.enterprise.storefront.iab.InAppBrowserRouter
import dagger.Binds
import dagger.Module

@Module
interface ICEnterpriseMainModule {

    /**
     * The router is bound per activity because ICEnterpriseRouter needs the activity-scoped graph.
     */
    @Binds
    fun inAppBrowserRouter(impl: ICEnterpriseRouter): InAppBrowserRouter

    @Binds
    fun userAgentProvider(impl: ICEnterpriseUserAgentProvider): UserAgentProvider
}
