package com.instacart.design.compose.foundation

import androidx.compose.runtime.Stable

import com.instacart.design.compose.atoms.IconSlot

/**
 * The toast currently shown by a ToastHostState; performAction and dismiss resolve it.
 */
@Stable
interface ToastSpec {
    val message: String
    /**
     * Nullable, unlike message, so a toast may have no action label.
     */
    val actionLabel: String?
    val icon: IconSlot?
    val duration: ToastDuration

    fun performAction()

    fun dismiss()
}

/**
 * How long a toast stays before it is dismissed; Indefinite waits for the action or a dismiss.
 */
enum class ToastDuration {
    Short,
    Long,
    Indefinite,
}

/**
 * How a shown toast ended.
 */
enum class ToastResult {
    Dismissed,
    ActionPerformed,
}
