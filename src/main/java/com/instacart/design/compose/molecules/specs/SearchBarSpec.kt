package com.instacart.design.compose.molecules.specs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.RichTextSpec

/**
 * Either an editable field (Input) or a tappable bar (Button); both share hint, icons, corner size
 * and padding so they render alike.
 */
sealed class SearchBarSpec {
  abstract val hint: RichTextSpec
  abstract val startIcon: IconSlot?
  abstract val endIcon: IconSlot?
  abstract val roundedCornerSize: Dp
  abstract val padding: PaddingValues

  data class Input(
      override val hint: RichTextSpec,
      override val startIcon: IconSlot? = null,
      override val endIcon: IconSlot? = null,
      override val roundedCornerSize: Dp = RoundedCornerSize,
      override val padding: PaddingValues = PaddingValues(SearchWrapperPadding),
      val initialValue: TextFieldValue = TextFieldValue(),
      val onValueChange: (TextFieldValue) -> Unit = {},
      val onSearch: () -> Unit = {},
  ) : SearchBarSpec()

  data class Button(
      override val hint: RichTextSpec,
      override val startIcon: IconSlot? = null,
      override val endIcon: IconSlot? = null,
      override val roundedCornerSize: Dp = RoundedCornerSize,
      override val padding: PaddingValues = PaddingValues(SearchWrapperPadding),
      val onClick: () -> Unit = {},
  ) : SearchBarSpec()
}

/**
 * Default padding applies 16.dp on every side, the same for both variants.
 */
private val SearchWrapperPadding = 16.dp
private val RoundedCornerSize = 8.dp
