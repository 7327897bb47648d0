package com.instacart.enterprise.di

import com.instacart.client.user.LoggedInScope
import dagger.Subcomponent

/**
 * Lives for a logged-in session and is the parent of the main activity component.
 */
@LoggedInScope
@Subcomponent(modules = [ICEnterpriseLoggedInBindModule::class])
interface ICEnterpriseLoggedInComponent {

    fun mainComponentBuilder(): ICEnterpriseMainComponent.Builder
}
