package com.instacart.design.compose.organisms.internal

/**
 * Third stage: exactly one dismiss choice is required before options or build.
 */
interface AlertBuilderDismiss {
  fun onDismissRequest(onDismissRequest: () -> Unit): AlertBuilderOptions
  fun nonDismissable(): AlertBuilderOptions
}
