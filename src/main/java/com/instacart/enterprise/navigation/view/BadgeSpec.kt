package com.instacart.enterprise.navigation.view

/**
 * Plain data for a badge; Badge(spec) only unpacks count and type.
 */
data class BadgeSpec(
    val count: Int,
    val type: Type = Type.Counter,
) {
    enum class Type { Counter, Notifier }
}
