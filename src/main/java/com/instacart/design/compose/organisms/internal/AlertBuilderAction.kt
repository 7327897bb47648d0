package com.instacart.design.compose.organisms.internal

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Second stage: the primary action is required and leads to choosing dismiss behaviour.
 */
interface AlertBuilderAction {
  fun primaryAction(text: TextSpec, onClick: () -> Unit): AlertBuilderDismiss
  fun primaryAction(text: String, onClick: () -> Unit): AlertBuilderDismiss
}
