package com.instacart.design.compose.foundation.vibrator.internal

import android.os.Build
import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.Vibrator

internal class ActualVibrator(private val service: android.os.Vibrator) : Vibrator {

    override fun vibrate(vibe: VibrationEffectCompat) {
        // Predefined effects need API Q, which is why createEffect is only called on this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val effect = vibe.createEffect()
            service.vibrate(effect)

        } else {

            // Play the pattern once, no repeat
            @Suppress("DEPRECATION")
            service.vibrate(FallbackVibrationPattern, OnlyOnce)
        }
    }
}
