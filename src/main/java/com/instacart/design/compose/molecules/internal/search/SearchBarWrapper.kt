package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.specs.SearchBarSpec

/**
 * Minimum only: content taller than this still grows the row.
 */
private val SearchWrapperMinHeight= 40.dp
private val SearchWrapperBorderWidth = 2.dp

@Composable
internal fun SearchBarWrapper(
  spec: SearchBarSpec,
  backgroundColor: Color,
  borderColor: Color,
  modifier: Modifier = Modifier,
  isFocused: Boolean = false,
  content: @Composable RowScope.() -> Unit
) {
  // Modifier order matters: padding sits outside the clipped background, and the clip runs before
  // background so the fill takes the rounded shape. The click ripple is also clipped, since
  // clickable comes last.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(spec.padding)
      .defaultMinSize(minHeight = SearchWrapperMinHeight)
      .clip(RoundedCornerShape(spec.roundedCornerSize))
      .background(backgroundColor)
      .then(
        if (isFocused) {
          // The border uses the same corner shape as the clip so the focus outline follows the
          // rounded edge. It is drawn only while focused.
          Modifier.border(SearchWrapperBorderWidth, borderColor, RoundedCornerShape(spec.roundedCornerSize))
        } else {
          Modifier
        }
      )
      .then(
        when (spec) {
          is SearchBarSpec.Input -> {
            Modifier
          }

          is SearchBarSpec.Button -> {
            // Only the Button variant is clickable; an Input gets no click handling here.
            Modifier.clickable(onClick = spec.onClick)
          }
        },
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    content = content
  )
}
