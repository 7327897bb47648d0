package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.IdsExperimental
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.SearchBarSpec

/**
 * Focus state is read from interactionSource, so a caller that passes its own source can observe
 * or drive the same focus that sets the background.
 */
@IdsExperimental
@Composable
public fun SearchBarInput(
  spec: SearchBarSpec.Input,
  modifier: Modifier = Modifier,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
  val isFocused = interactionSource.collectIsFocusedAsState()

  // Focused bars switch to grayscale00 so the active field stands out from the unfocused
  // grayscale10.
  val backgroundColor = if (isFocused.value) {
    DesignTheme.colors.systemGrayscale00
  } else {
    DesignTheme.colors.systemGrayscale10
  }

  // Border color stays the same whichever way focus goes. isFocused is passed to the wrapper
  // separately, so any focus-dependent border handling happens there.
  val borderColor = DesignTheme.colors.systemGrayscale70

  SearchBarWrapper(
    spec = spec,
    modifier = modifier,
    backgroundColor = backgroundColor,
    borderColor = borderColor,
    isFocused = isFocused.value,
  ) {
    val iconModifier = Modifier.align(Alignment.CenterVertically)
    SearchStartIcon(spec.startIcon)

    // The same interactionSource is given to the text field, so its focus changes feed the
    // isFocused read above.
    SearchInputTextField(
      modifier = iconModifier,
      interactionSource = interactionSource,
      hint = spec.hint,
      value = spec.initialValue,
      defaultEndIcon = spec.endIcon,
      onValueChanged = spec.onValueChange,
      onSearch = spec.onSearch,
    )
  }
}

@SearchBarConfigurablePreview
@Composable
private fun SearchBarInputPreview() {
  SearchBarInput(
    SearchBarSpec.Input(
      hint = "Search for items at Limes...".toTextSpec(),
      startIcon = Icons.Search,
      endIcon = Icons.Close,
      onValueChange = {}
    )
  )
}
