package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot

private val IconSize = 18.dp
private val StartIconWidth = 12.dp

@Composable
internal fun RowScope.SearchStartIcon(
  slot: IconSlot?
): Unit { SearchIcon(
  isStart = true,
  iconSlot = slot ?: return Spacer(Modifier.width(width = StartIconWidth)),
  modifier = Modifier.align(Alignment.CenterVertically)
) }

@Composable
internal fun SearchIcon(
  isStart: Boolean,
  iconSlot: IconSlot,
  modifier: Modifier
) {
  // A start icon gets 12dp before it, any other icon 12dp after it, so the gap always faces the
  // bar edge.
  val (startPadding, endPadding) = if (isStart) {
    StartIconWidth to 0.dp
  } else {
    0.dp to StartIconWidth
  }

  IconBox(
    iconSlot = iconSlot,
    modifier = modifier
      .padding(start = startPadding, end = endPadding, top = 8.dp, bottom = 8.dp)
      .size(IconSize)
  )
}
