package com.instacart.enterprise.plugin

import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall

/**
 * Wrapper for [PluginCall]. Ensures a reject or resolve
 * method on [PluginCall] is not called more than once.
 */
class ICEStatefulPluginCall(
    val call: PluginCall
) {
    /**
     * Both flags stay false until the first resolve or reject; after that every later call is
     * ignored.
     */
    private var resolved: Boolean = false
    private var rejected: Boolean = false

    fun fulfilled(): Boolean {
        return resolved || rejected
    }

    fun resolve(data: JSObject? = null) {
        // A resolve after an earlier reject, or a second resolve, is dropped without error.
        if (!fulfilled()) {
            resolved = true
            call.resolve(data)
        }
    }

    fun reject(msg: String? = null, code: String? = null, ex: Exception? = null) {
        if (!fulfilled()) {
            rejected = true
            call.reject(msg, code, ex)
        }
    }
}

/**
 * Each call creates a new wrapper, so only calls made through the same instance are guarded
 * against repeats.
 */
fun PluginCall.stateful(): ICEStatefulPluginCall {
    return ICEStatefulPluginCall(this)
}
