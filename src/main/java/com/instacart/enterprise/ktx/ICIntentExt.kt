package com.instacart.enterprise.ktx

import android.content.Intent

/**
 * True when the intent carries the launched-from-history flag.
 */
fun Intent?.isFromHistory(): Boolean = this != null && (flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
