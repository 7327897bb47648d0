package com.instacart.design.compose.atoms

/**
 * Marks the builder DSL so nested scopes cannot leak outer receivers.
 */
@DslMarker
annotation class ContentSlotDsl
