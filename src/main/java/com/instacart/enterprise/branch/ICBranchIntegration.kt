package com.instacart.enterprise.branch

import android.app.Application
import com.instacart.enterprise.BuildConfig
import io.branch.referral.Branch

object ICBranchIntegration {

    fun isEnabled(): Boolean {
        return BuildConfig.ENABLE_BRANCH_INTEGRATION
    }

    fun init(application: Application) {
        if (isEnabled()) {
            // Builds the Branch auto instance during init; isEnabled currently always returns
            // true, so this always runs.
            Branch.getAutoInstance(application)
        }
    }
}
