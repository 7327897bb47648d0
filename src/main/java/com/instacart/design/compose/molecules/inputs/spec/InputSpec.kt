package com.instacart.design.compose.molecules.inputs.spec

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Holds the full state of one text input; value is not changed in place, so the caller must feed
 * each TextFieldValue passed to onValueChange back in as value for edits to show.
 */
public data class InputSpec(
  val value: TextFieldValue,
  val onValueChange: (TextFieldValue) -> Unit,
  val size: InputSize = InputSize.Standard,
  val placeholderText: TextSpec? = null,
  val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  val keyboardActions: KeyboardActions = KeyboardActions.Default,
  val enabled: Boolean = true,
  val validity: Validity = Validity.Valid,
  val readOnly: Boolean = false,
  val maxLines: Int = Int.MAX_VALUE,
  val singleLine: Boolean = false,
  val visualTransformation: VisualTransformation = VisualTransformation.None,
)
