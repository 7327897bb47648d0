package com.instacart.design.compose.foundation.vibrator

/**
 * The predefined vibration effects, mapped to the platform's by VibrationEffectCompat.
 */
enum class EffectTypeCompat {
    Tick,
    Click,
    HeavyClick,
    DoubleClick,
}
