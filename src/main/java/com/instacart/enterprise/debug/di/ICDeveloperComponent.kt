package com.instacart.enterprise.debug.di

import com.instacart.client.core.di.shared.ActivityScope
import dagger.Subcomponent

/**
 * Activity-scoped child of the app component, obtained through developerComponentBuilder.
 */
@ActivityScope
@Subcomponent
interface ICDeveloperComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): ICDeveloperComponent
    }
}
