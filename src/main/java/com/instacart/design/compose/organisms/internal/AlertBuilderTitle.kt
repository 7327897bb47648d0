package com.instacart.design.compose.organisms.internal

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Entry stage: a title must be given first; the String overload converts to TextSpec.
 */
internal interface AlertBuilderTitle {
  fun title(title: TextSpec): AlertBuilderAction
  fun title(title: String): AlertBuilderAction

}
