package com.instacart.enterprise.di

import com.instacart.client.core.di.shared.ActivityScope
import com.instacart.enterprise.ICEnterpriseMainActivity
import com.instacart.enterprise.plugin.navigation.ICInAppBrowserPlugin
import com.instacart.enterprise.plugin.navigation.ICNavigationPlugin
import com.instacart.enterprise.plugin.shopping.ICShoppingPlugin
import com.instacart.enterprise.plugin.trustarc.ICTrustArcPlugin
import com.instacart.enterprise.storefront.di.ICStorefrontModule
import com.instacart.enterprise.storefront.di.StorefrontComponent
import com.instacart.enterprise.storefront.iab.InAppBrowserFragmentInjector
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * One instance per ICEnterpriseMainActivity. It combines the storefront and main module bindings.
 */
@ActivityScope
@Subcomponent(
    modules = [
        ICEnterpriseMainModule::class,
        ICStorefrontModule::class
    ]
)
/**
 * Each injector interface lets a plugin or fragment be injected straight from this component.
 */
interface ICEnterpriseMainComponent :
    InAppBrowserFragmentInjector,
    ICNavigationPlugin.Injector,
    ICShoppingPlugin.Injector,
    ICInAppBrowserPlugin.Injector,
    ICTrustArcPlugin.Injector,
    ICEnterpriseMainInjector {

    /**
     * The storefront subcomponent inherits this component's activity-scoped bindings.
     */
    fun storefrontComponent(): StorefrontComponent

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: ICEnterpriseMainActivity): Builder

        fun build(): ICEnterpriseMainComponent
    }
}
