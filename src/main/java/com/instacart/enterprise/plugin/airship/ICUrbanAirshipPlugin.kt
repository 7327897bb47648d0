package com.instacart.enterprise.plugin.airship

import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.enterprise.plugin.ICCapacitorPlugin
import com.urbanairship.UAirship

/**
 * Entrypoint for native functionality related to a user's Channel (i.e.
 * push notification address).
 */
@CapacitorPlugin(name = "UrbanAirshipPlugin")
class ICUrbanAirshipPlugin : ICCapacitorPlugin() {
    companion object {
        /**
         * The JavaScript side reads the channel id under this key.
         */
        private const val KEY_CHANNEL_ID = "id"
    }

    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    fun getChannel(call: PluginCall) {
        // A missing channel id is sent as an empty string, so the promise always resolves and
        // never rejects.
        val channelId = UAirship.shared().channel.id ?: ""

        call.resolve(
            JSObject().apply {
                put(KEY_CHANNEL_ID, channelId)
            }
        )
    }
}
