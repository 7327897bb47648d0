package com.instacart.design.compose.foundation.vibrator

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Immutable

/**
 * Holds only the effect type, so equal types compare equal and the value stays stable across
 * recompositions.
 */
@Immutable
data class VibrationEffectCompat(val type: EffectTypeCompat) {
    @RequiresApi(Build.VERSION_CODES.Q)
    fun createEffect(): VibrationEffect {
        // Exhaustive over EffectTypeCompat, so adding a type fails to compile until it is mapped
        // here.
        val id = when (type) {
            EffectTypeCompat.Tick -> VibrationEffect.EFFECT_TICK
            EffectTypeCompat.Click -> VibrationEffect.EFFECT_CLICK
            EffectTypeCompat.HeavyClick -> VibrationEffect.EFFECT_HEAVY_CLICK
            EffectTypeCompat.DoubleClick -> VibrationEffect.EFFECT_DOUBLE_CLICK
        }

        return VibrationEffect.createPredefined(id)
    }

    companion object {
        fun createPredefined(type: EffectTypeCompat) = VibrationEffectCompat(type)
    }
}
