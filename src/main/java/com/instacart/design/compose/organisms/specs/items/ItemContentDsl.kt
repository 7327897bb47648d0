package com.instacart.design.compose.organisms.specs.items

/**
 * Stops lambdas in nested item builders from silently calling methods of an outer builder.
 */
@DslMarker
annotation class ItemContentDsl
