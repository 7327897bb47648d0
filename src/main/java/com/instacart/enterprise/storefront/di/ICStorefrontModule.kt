package com.instacart.enterprise.storefront.di

import android.content.Context
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.enterprise.BuildConfig
import com.instacart.enterprise.ICAppConfiguration
import com.instacart.enterprise.ICEnterpriseAppRelay
import com.instacart.enterprise.ICNavigationItemMapper
import com.instacart.enterprise.navigation.NavigationDataSource
import com.instacart.enterprise.navigation.NavigationFileDataSource
import com.instacart.enterprise.navigation.NavigationFileProvider
import com.instacart.enterprise.storefront.StorefrontNavigationItemMapper
import com.instacart.enterprise.storefront.StorefrontRelay
import com.instacart.enterprise.storefront.StorefrontStore
import com.instacart.enterprise.storefront.data.StorefrontConfig
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.io.InputStream

/**
 * Binds storefront interfaces to app-level implementations and supplies the fixed storefront and
 * navigation inputs.
 */
@Module
abstract class ICStorefrontModule {
    @Binds
    abstract fun storefrontStore(impl: ICAppConfiguration): StorefrontStore

    @Binds
    abstract fun storefrontRelay(impl: ICEnterpriseAppRelay): StorefrontRelay

    @Binds
    abstract fun storefrontNavigationItemMapper(impl: ICNavigationItemMapper): StorefrontNavigationItemMapper

    companion object {
        /**
         * Reusable lets Dagger cache this instance without promising a single one, which is
         * harmless because the values never change.
         */
        @JvmStatic @Provides @Reusable
        fun providesStorefrontConfig(): StorefrontConfig {
            return StorefrontConfig(
                BuildConfig.ENABLE_NATIVE_NAVIGATION,
                BuildConfig.DEFAULT_SHOPPING_CONTEXT
            )
        }

        /**
         * Unscoped, so each injection gets a new provider object that holds only the application
         * context.
         */
        @JvmStatic @Provides
        fun providesNavigationFileProvider(@ApplicationContext context: Context): NavigationFileProvider {
            return object : NavigationFileProvider {
                override fun navigationConfigFile(): InputStream {
                    // Each call opens a new asset stream that the caller must close. It throws
                    // IOException if the asset is missing.
                    return context.assets.open("navigation/bottom-navigation.json")
                }
            }
        }

        @JvmStatic @Provides
        fun providesNavigationDataSource(fileProvider: NavigationFileProvider): NavigationDataSource {
            return NavigationFileDataSource(fileProvider)
        }
    }
}
