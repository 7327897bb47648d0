// Stand-in for the push SDK (com.urbanairship), which no registry here serves: only the members
// that the app calls. Enabling user notifications registers a channel; the id is made here, as
// the push service would assign one.
package com.urbanairship

import java.util.UUID

class UAirship private constructor() {
    val channel = AirshipChannel()
    val pushManager = PushManager(channel)

    companion object {
        private val instance by lazy { UAirship() }

        @JvmStatic
        fun shared(): UAirship = instance
    }
}

class AirshipChannel {
    var id: String? = null
        private set

    internal fun register() {
        // The stub makes the id locally and at once, while the real SDK receives it from Airship's
        // server later.
        if (id == null) id = UUID.randomUUID().toString()
    }
}

class PushManager(private val channel: AirshipChannel) {
    var userNotificationsEnabled: Boolean = false
        set(value) {
            field = value
            if (value) channel.register()
        }
}
