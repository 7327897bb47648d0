package com.instacart.enterprise

import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogFilter
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.logging.LoggerConfig
import javax.inject.Inject

class ICLogManager @Inject constructor() {
    private val log by LogProperty(null)

    /**
     * Takes the environment and debug flag from the build's config, and applies no filters.
     */
    fun init() {
        ICLog.init(
            config = LoggerConfig(
                environment = BuildConfig.ENVIRONMENT,
                isDebugBuild = BuildConfig.DEBUG
            ),
            loggers = emptyList(),
            filter = LogFilter.NO_FILTER
        )
        // Logged after init so the message goes through the new configuration.
        log.d("Init")
    }
}
