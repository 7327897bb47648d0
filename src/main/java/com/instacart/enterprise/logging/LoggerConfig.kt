package com.instacart.enterprise.logging

/**
 * Logging shared properties
 *
 * @property environment logging environment name
 * @property isDebugBuild is current build not customer facing
 */
data class LoggerConfig(val environment: String, val isDebugBuild: Boolean)
