package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.IdsExperimental
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.SearchBarSpec

/**
 * Read-only search bar that shows the hint and icons but takes no typed input. The background
 * stays grayscale10 with a transparent border, so it looks like an unfocused input without a
 * visible outline.
 */
@IdsExperimental
@Composable
public fun SearchBarButton(
  spec: SearchBarSpec.Button,
  modifier: Modifier = Modifier
) {
  SearchBarWrapper(
    spec = spec,
    modifier = modifier,
    backgroundColor = DesignTheme.colors.systemGrayscale10,
    borderColor = Color.Transparent,
  ) {
    val iconModifier = Modifier.align(Alignment.CenterVertically)

    SearchStartIcon(spec.startIcon)

    // Weight 1f lets the hint fill the space between the icons. A single line with ellipsis keeps
    // the bar height fixed when the hint is too long.
    Text(
      text = spec.hint,
      modifier = Modifier
        .weight(1f)
        .padding(
          horizontal = SearchButtonHorizontalPadding,
          vertical = SearchButtonVerticalPadding
        ),
      style = TextStyleSpec.bodyMedium1,
      overflow = TextOverflow.Ellipsis,
      softWrap = false,
      maxLines = 1
    )

    // With no end icon, the hint's weight takes the freed width.
    spec.endIcon?.let { icon ->
      SearchIcon(false, icon, iconModifier)
    }
  }
}

private val SearchButtonHorizontalPadding = 4.dp
private val SearchButtonVerticalPadding = 8.dp

@SearchBarConfigurablePreview
@Composable
private fun SearchBarButtonPreview() {
  SearchBarButton(
    spec = SearchBarSpec.Button(
      hint = "Search for items at Limes...".toTextSpec(),
      startIcon = Icons.Search,
      endIcon = Icons.Close
    ) {}
  )
}
