package com.instacart.design.compose.organisms.internal

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec

/**
 * Final stage: optional description and secondary and tertiary actions may be set in any order,
 * each call replacing the previous value, before build.
 */
interface AlertBuilderOptions {
  fun description(description: TextSpec): AlertBuilderOptions
  fun description(description: String): AlertBuilderOptions
  fun secondaryAction(text: TextSpec, onClick: () -> Unit): AlertBuilderOptions
  fun secondaryAction(text: String, onClick: () -> Unit): AlertBuilderOptions
  fun tertiaryAction(text: TextSpec, onClick: () -> Unit): AlertBuilderOptions
  fun tertiaryAction(text: String, onClick: () -> Unit): AlertBuilderOptions
  fun build(): AlertSpec
}
