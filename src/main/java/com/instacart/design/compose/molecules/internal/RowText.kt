package com.instacart.design.compose.molecules.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@Composable
fun RowLeadingText(label: DsRowSpec.Label) {
  RowText(label)
}

@Composable
fun RowTrailingText(label: DsRowSpec.Label) {
  // Trailing labels are end aligned so they line up against the row's end edge.
  RowText(label, textAlign = TextAlign.End)
}

@Composable
private fun RowText(label: DsRowSpec.Label, textAlign: TextAlign? = null) {
  Text(
    text = label.text,
    style = label.textStyle,
    color = label.textColor.value(),
    textAlign = textAlign,
    overflow = TextOverflow.Ellipsis,
    maxLines = label.maxLines ?: Int.MAX_VALUE,
  )
}
