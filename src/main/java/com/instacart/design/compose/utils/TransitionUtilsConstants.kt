@file:JvmName("TransitionUtilsKt")

package com.instacart.design.compose.utils

/** Timings in milliseconds for selection color transitions. */
internal const val SelectionFadeInAnimationDuration = 150

/**
 * Shorter than the fade-in and applied with no delay.
 */
internal const val SelectionFadeOutAnimationDuration = 100

/** Delay before the fade towards the selected color starts. */
internal const val SelectionFadeInAnimationDelay = 100
