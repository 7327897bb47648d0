package com.instacart.design.compose.molecules.inputs.spec

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Validity.Error carries the message text to show; Valid carries none.
 */
public sealed interface Validity {
  public object Valid : Validity
  public data class Error(val text: TextSpec) : Validity
}
