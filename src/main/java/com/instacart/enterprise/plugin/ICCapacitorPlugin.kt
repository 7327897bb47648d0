package com.instacart.enterprise.plugin

import com.getcapacitor.Plugin

/**
 * Base Capacitor plugin class.
 *
 * When creating a new [ICCapacitorPlugin], make sure to add it to
 * the list of supported plugins within [ICPluginManager].
 */
abstract class ICCapacitorPlugin : Plugin()
