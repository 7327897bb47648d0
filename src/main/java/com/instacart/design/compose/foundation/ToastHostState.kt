package com.instacart.design.compose.foundation

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.instacart.design.compose.atoms.IconSlot

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Stable
class ToastHostState {
    /**
     * Serializes toasts: a second showToast call suspends until the current toast resolves, so
     * only one spec is ever shown.
     */
    private val mutex = Mutex()
    var currentToastSpec by mutableStateOf<ToastSpec?>(null)
        private set

    suspend fun showToast(
        message: String,
        actionLabel: String? = null,
        icon: IconSlot? = null,
        duration: ToastDuration = ToastDuration.Short
    ): ToastResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentToastSpec = ToastSpecImpl(
                    message = message,
                    actionLabel = actionLabel,
                    icon = icon,
                    duration = duration,
                    continuation = continuation
                )
            }
        } finally {
            // Clears the spec whether the toast resolved or the caller was cancelled, so a
            // cancelled toast never stays on screen.
            currentToastSpec = null
        }
    }

    private data class ToastSpecImpl(
        override val message: String,
        override val actionLabel: String?,
        override val icon: IconSlot?,
        override val duration: ToastDuration,
        private val continuation: CancellableContinuation<ToastResult>,
    ) : ToastSpec {

        override fun performAction() {
            // Resuming an already resumed continuation throws, so the second of performAction and
            // dismiss is ignored.
            if (continuation.isActive) {
                continuation.resume(ToastResult.ActionPerformed)
            }
        }

        override fun dismiss() {
            if (continuation.isActive) {
                continuation.resume(ToastResult.Dismissed)
            }
        }
    }
}
