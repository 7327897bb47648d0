package com.instacart.design.compose.foundation.vibrator.internal

import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.Vibrator

/**
 * Shared stateless instance used wherever no real vibrator should run; every call is ignored.
 */
internal object DummyVibrator : Vibrator {
    override fun vibrate(vibe: VibrationEffectCompat) {}
}
