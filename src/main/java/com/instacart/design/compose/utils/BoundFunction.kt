package com.instacart.design.compose.utils

import androidx.compose.runtime.Stable

/**
 * Data-class equality over data and function keeps equal bindings equal across recompositions.
 */
@Stable
internal data class BoundFunction<T, R>(
  private val data: T,
  private val function: (data: T) -> R
) : () -> R {
  override fun invoke(): R = function(data)
}
