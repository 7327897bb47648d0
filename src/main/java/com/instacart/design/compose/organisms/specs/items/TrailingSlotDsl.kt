package com.instacart.design.compose.organisms.specs.items

/**
 * Keeps outer DSL receivers out of implicit scope inside a trailing slot block.
 */
@DslMarker
@Retention(AnnotationRetention.RUNTIME)
public annotation class TrailingSlotDsl
