package com.instacart.enterprise.appcenter

import android.app.Application

import com.instacart.enterprise.R
import com.instacart.enterprise.logging.LogProperty
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

object ICAppCenterManager {
    private val log by LogProperty()

    fun init(application: Application) {
        log.d("Initialize AppCenter")
        val secret = application.getString(R.string.ic_ent_appcenter_secret)
        // Starts AppCenter with analytics and crash reporting; call once at application start,
        // before either service is used.
        AppCenter.start(application, secret, Analytics::class.java, Crashes::class.java)
    }
}
