package com.instacart.enterprise.ktx

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable?.tint(@ColorInt color: Int): Drawable? {
    if (this == null) return null
    // Wrapping lets the tint apply through DrawableCompat across API levels; the wrapped drawable
    // is returned, not necessarily the receiver.
    return DrawableCompat.wrap(this).apply {
        DrawableCompat.setTint(this, color)
    }
}
