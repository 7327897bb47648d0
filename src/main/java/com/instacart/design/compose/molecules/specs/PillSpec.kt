package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * A null onClick leaves the pill without a click handler; enabled stays null unless set, distinct
 * from true or false.
 */
data class PillSpec(
  val label: TextSpec,
  val onClick: (() -> Unit)?,
  val enabled: Boolean? = null,
  val selected: Boolean = false,
  val type: Type = Type.Regular,
) {
  enum class Type {
    Regular,
    Control,
  }
}
