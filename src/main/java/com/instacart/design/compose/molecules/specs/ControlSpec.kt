package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * onClick may be null; it receives which side was chosen, Start or End.
 */
data class ControlSpec(
  val labelStart: TextSpec,
  val labelEnd: TextSpec,
  val onClick: ((Selection) -> Unit)?,
  val selection: Selection,
  val enabled: Boolean = true,
) {
  enum class Selection {
    Start,
    End,
  }
}
