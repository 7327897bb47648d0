package com.instacart.enterprise.logging.sentry

/**
 * Settings for SentryLogger; loggerCategory names both the event logger and the breadcrumb
 * category.
 */
data class SentryConfig(val dsn: String, val environment: String, val loggerCategory: String)
