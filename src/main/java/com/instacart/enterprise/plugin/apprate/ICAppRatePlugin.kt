package com.instacart.enterprise.plugin.apprate

import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.google.android.play.core.review.ReviewManagerFactory
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.plugin.ICCapacitorPlugin

/**
 * Plugin implementation for in-app rating prompts.
 */
@CapacitorPlugin(name = "AppRatePlugin")
class ICAppRatePlugin : ICCapacitorPlugin() {
    private val log by LogProperty()

    /**
     * Requests review info and launches the review flow; failures are only logged.
     */
    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    fun promptForRating(call: PluginCall) {
        // A new review manager is created for each prompt request and shared with the listener
        // below.
        val reviewManager = ReviewManagerFactory.create(context)
        val requestReview = reviewManager.requestReviewFlow()

        // The listener runs asynchronously after the request finishes; failures are logged but
        // never reported to JavaScript.
        requestReview.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                log.d("reviewInfo: $reviewInfo")
                // The review flow result is not observed, so whether a prompt was actually shown
                // is never known here.
                reviewManager.launchReviewFlow(activity, reviewInfo)
            } else {
                log.e("Unable to show app rating prompt.", task.exception)
            }
            // The call is not resolved or rejected here
        }
    }
}
