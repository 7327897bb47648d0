@file:JvmName("VibratorKt")

package com.instacart.design.compose.foundation.vibrator

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.content.ContextCompat
import com.instacart.design.compose.foundation.vibrator.internal.ActualVibrator
import com.instacart.design.compose.foundation.vibrator.internal.DummyVibrator

/**
 * Remember the [Vibrator] provided by the device
 */
@SuppressLint("ServiceCast")
@Composable
fun rememberVibrator(): Vibrator {
    val inspectionMode = LocalInspectionMode.current
    val context = LocalContext.current
    // Keyed on inspection mode and context, so a new context yields a freshly looked-up vibrator.
    return remember(inspectionMode, context) {
        // Previews and inspection tools get a no-op vibrator instead of touching the system
        // service.
        if (inspectionMode) {
            DummyVibrator
        } else {
            // A device without a vibrator service falls back to the no-op vibrator rather than
            // returning null.
            ContextCompat.getSystemService(context, android.os.Vibrator::class.java)
                ?.let(::ActualVibrator) ?: DummyVibrator
        }
    }
}
