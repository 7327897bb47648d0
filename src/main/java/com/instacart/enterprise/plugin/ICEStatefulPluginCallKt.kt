@file:JvmName("ICEStatefulPluginCallKt")

package com.instacart.enterprise.plugin

import com.getcapacitor.PluginCall

/**
 * Each call creates a new wrapper, so only calls made through the same instance are guarded
 * against repeats.
 */
fun PluginCall.stateful(): ICEStatefulPluginCall {
    return ICEStatefulPluginCall(this)
}
