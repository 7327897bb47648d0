package com.instacart.enterprise

import android.app.Application
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.enterprise.airship.ICUrbanAirship
import com.instacart.enterprise.appcenter.ICAppCenterManager
import com.instacart.enterprise.branch.ICBranchIntegration
import com.instacart.enterprise.flipper.ICFlipperIntegration
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty
import javax.inject.Inject

/**
 * Controls all the third party integrations
 */
@ApplicationContext
class ICCoreIntegrationManager @Inject constructor(val application: Application) {
    private val log: ICLog by LogProperty(null)

    /**
     * Starts each third-party integration in turn, once per process; calling it again re-runs
     * every init.
     */
    fun init() {
        log.d("Init")
        ICAppCenterManager.init(application)
        ICUrbanAirship.init()
        ICFlipperIntegration.init(application)
        ICBranchIntegration.init(application)
    }

}
