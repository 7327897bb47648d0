package com.instacart.design.compose.molecules.specs

/**
 * Which side of its anchor a coachmark prefers; the popup takes the other side when this one does
 * not fit.
 */
enum class CoachmarkPosition {
  AboveAnchor,
  BelowAnchor,
}
