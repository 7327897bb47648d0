package com.instacart.design.compose.foundation.vibrator

/**
 * The device's vibrator for vibration effects. You can get the instance via [rememberVibrator]
 */
interface Vibrator {

    /**
     * Causes the vibrator to vibrate with a given [vibe]
     */
    fun vibrate(vibe: VibrationEffectCompat)
}
