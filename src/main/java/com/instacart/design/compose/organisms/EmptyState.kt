package com.instacart.design.compose.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.Keyline as defaultKeyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.ActionText
import com.instacart.design.compose.organisms.specs.EmptyStateSpec

/**
 * Renders a centered empty-state block: optional illustration, required title, optional
 * description and action, framed by 36.dp spacers above and below.
 */
@Composable fun EmptyState(
  spec: EmptyStateSpec,
  modifier: Modifier = Modifier,
  keyline: Dp = defaultKeyline,
  fillMaxWidth: Boolean = true
) {
  Column(
    modifier = if (fillMaxWidth) modifier.fillMaxWidth() else modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Spacer(modifier = Modifier.height(36.dp))
    Illustration(spec.image, keyline)
    // Without an image the title sits directly under the 36.dp top spacer; with one, 12.dp
    // separates it from the illustration, which already carries its own 12.dp top padding.
    Title(spec.title, keyline, topPadding = if (spec.image == null) 0.dp else 12.dp)
    Description(spec.description, keyline)
    Action(spec.action, keyline)
    Spacer(modifier = Modifier.height(36.dp))
  }
}

@Composable
private fun Illustration(slot: ContentSlot?, keyline: Dp = defaultKeyline) {
  if (slot != null) {
    ContentBox(
      contentSlot = slot,
      modifier = Modifier
        .padding(top = 12.dp)
        .padding(horizontal = keyline)
        .heightIn(min = 156.dp)
        .fillMaxWidth()
    )
  }
}

@Composable
private fun Title(spec: RichTextSpec, keyline: Dp = defaultKeyline, topPadding: Dp = 12.dp) {
  Text(
    spec,
    Modifier
      .padding(top = topPadding)
      .padding(horizontal = keyline)
      .fillMaxWidth(),
    TextStyleSpec.bodyLarge1,
    DesignTheme.colors.systemGrayscale50,
    textAlign = TextAlign.Center
  )
}

@Composable
private fun Description(spec: RichTextSpec?, keyline: Dp = defaultKeyline) {
  if (spec != null) {
    Text(
      spec,
      Modifier
        .padding(horizontal = keyline)
        .fillMaxWidth(),
      TextStyleSpec.bodyMedium2,
      DesignTheme.colors.systemGrayscale50,
      textAlign = TextAlign.Center
    )
  }
}

@Composable
private fun Action(action: EmptyStateSpec.Action?, keyline: Dp) {
  if (action != null) {
    // The 24.dp gap is emitted only together with an action, so a spec without one leaves no
    // trailing space beyond the closing spacer.
    Spacer(modifier = Modifier.height(24.dp))
    ActionText(action.text, action.onClick, keyline = keyline)
  }
}
