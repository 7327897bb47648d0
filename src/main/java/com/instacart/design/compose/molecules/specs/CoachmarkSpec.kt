package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * The caller owns visibility: expanded is read, and dismissal only calls back.
 */
data class CoachmarkSpec(
  val expanded: Boolean,
  val text: TextSpec,
  val preferredPosition: CoachmarkPosition,
  val onDismissRequest: () -> Unit,
)
