package com.instacart.design.compose

import androidx.compose.ui.geometry.Offset

/**
 * Fans out screen touch positions to subscribed listeners; a set ignores duplicate subscriptions
 * of one listener.
 */
class ScreenTouchManager {
    private val listeners: MutableSet<Listener> = mutableSetOf()

    fun subscribe(listener: Listener): Subscription {
        listeners.add(listener)
        // Unsubscribing removes the listener; a second call does nothing.
        return object : Subscription {
            override fun unsubscribe() {
                listeners.remove(listener)
            }
        }
    }

    fun handleTouchEvent(x: Float, y: Float) {
        val offset = Offset(x, y)
        // Iterates over a copy, so a listener may unsubscribe inside onTouchEvent.
        listeners.toList().forEach {
            it.onTouchEvent(offset)
        }
    }

    fun interface Listener {
        fun onTouchEvent(touchLocation: Offset)
    }

    interface Subscription {
        fun unsubscribe()
    }
}
