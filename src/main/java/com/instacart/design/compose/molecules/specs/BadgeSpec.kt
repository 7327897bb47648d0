package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec

data class BadgeSpec(
  val label: TextSpec,
  val type: Type = Type.Counter,
) {

  /**
   * Renders the count as its decimal text, so 5 becomes "5"; negative or large counts are shown
   * as-is.
   */
  constructor(
    count: Int,
    type: Type = Type.Counter,
  ) : this(
    label = count.toString().toTextSpec(), type = type
  )

  enum class Type {
    Counter,
    Notifier,
  }
}
