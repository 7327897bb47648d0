package com.instacart.design.compose.molecules.inputs.spec

/**
 * Standard is the usual form field; Large is a taller field with bigger text, e.g. for amounts.
 */
enum class InputSize {
  Standard,
  Large,
}
