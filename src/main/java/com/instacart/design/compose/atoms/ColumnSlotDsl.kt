package com.instacart.design.compose.atoms

/**
 * DslMarker stops inner blocks from implicitly calling an outer builder's content.
 */
@DslMarker
annotation class ColumnSlotDsl
