package com.instacart.enterprise.flipper

import android.app.Application

object ICFlipperIntegration {
    /**
     * Intentionally does nothing here; callers can invoke it unconditionally at startup.
     */
    fun init(application: Application) {
    }
}
