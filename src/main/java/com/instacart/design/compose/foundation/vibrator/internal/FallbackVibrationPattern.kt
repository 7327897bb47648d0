@file:JvmName("ActualVibratorKt")

package com.instacart.design.compose.foundation.vibrator.internal

/**
 * Repeat index that plays a pattern once.
 */
internal const val OnlyOnce = -1

// in milliseconds
internal val FallbackVibrationPattern = longArrayOf(
    0,        // 过 n 毫秒开始震动
    10,       // 震动 m 毫秒
    125,      // 过 k 毫秒又开始震动
    10        // 再震动 m 毫秒
)
