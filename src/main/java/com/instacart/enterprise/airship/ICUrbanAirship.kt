package com.instacart.enterprise.airship

import com.urbanairship.UAirship

object ICUrbanAirship {
    fun init() {
        // Turns on user-facing push notifications; UAirship must already be taken off before
        // shared() is called.
        UAirship.shared().pushManager.userNotificationsEnabled = true
    }
}
