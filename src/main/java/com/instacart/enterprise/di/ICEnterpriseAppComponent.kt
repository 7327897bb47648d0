package com.instacart.enterprise.di

import android.app.Application
import android.content.Context
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.ICEnterpriseApplication
import com.instacart.enterprise.debug.di.ICDeveloperComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Root component. The OkHttpClient from ICNetworkModule is one instance per component.
 */
@ApplicationScope
@Component(
    modules = [
        ICNetworkModule::class,
        ICEnterpriseAppBindModule::class
    ]
)
interface ICEnterpriseAppComponent {

    /**
     * The logged-in subcomponent shares this component's application-scoped bindings.
     */
    fun loggedInComponent(): ICEnterpriseLoggedInComponent

    fun developerComponentBuilder(): ICDeveloperComponent.Builder

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationContext(@ApplicationContext context: Context): Builder

        fun build(): ICEnterpriseAppComponent
    }

    /**
     * Fills the application's injected fields; call it after build().
     */
    fun inject(application: ICEnterpriseApplication)
}
