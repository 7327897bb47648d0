package com.instacart.design.compose.foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.systemGrayscale10
import com.instacart.design.compose.atoms.colors.systemGrayscale20
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.colors.systemGrayscale50
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.buttons.ButtonElevation
import com.instacart.design.compose.molecules.buttons.ButtonSize
import com.instacart.design.compose.molecules.buttons.buttonElevation
import com.instacart.design.compose.molecules.buttons.internal.ButtonSurfaceLegacy

/**
 * Button with a centered main label and a smaller inset label at its end, both recolored to
 * grayscale when disabled.
 */
@Composable
fun BaseTextButtonWithInset(
  text: RichTextSpec,
  insetText: RichTextSpec,
  onClick: () -> Unit,
  backgroundColor: Color,
  insetBackgroundColor: Color,
  contentColor: Color,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  elevation: ButtonElevation = buttonElevation(),
) {
  // Disabled buttons fall back to grayscale colors
  val buttonColor = if (enabled) backgroundColor else systemGrayscale10
  // The inset keeps a darker gray than the disabled button body, so it stays visible against it.
  val finalInsetBackgroundColor = if (enabled) insetBackgroundColor else systemGrayscale20
  val textColor = if (enabled) contentColor else systemGrayscale30
  val insetTextColor = if (enabled) contentColor else systemGrayscale50

  // Size is fixed to Regular here; the 14/16 dp text padding and 40 dp inset height are tuned for
  // that size.
  ButtonSurfaceLegacy(
    onClick,
    buttonColor,
    enabled,
    ButtonSize.Regular,
    interactionSource,
    elevation,
    modifier
  ) {
    // Both children sit in one Box, so the inset is overlaid on the centered main text rather than
    // laid out beside it; long text can run under the inset.
    Box(modifier = Modifier.wrapContentHeight()) {
      Text(
        text,
        Modifier
          .align(Alignment.Center)
          .padding(top = 14.dp, bottom = 16.dp),
        TextStyleSpec.bodyLarge1,
        textColor
      )

      // Inset label pinned to the end of the button
      Box(
        modifier = Modifier
          .align(Alignment.CenterEnd)
          .defaultMinSize(minHeight = 40.dp)
          .padding(end = 8.dp)
          .background(finalInsetBackgroundColor, shape = ButtonInsetShape),
        contentAlignment = Alignment.Center
      ) {
        // Both labels share contentColor when enabled; only the disabled state gives the inset
        // text its own, darker grayscale than the main label.
        Text(
          insetText,
          Modifier.padding(horizontal = 8.dp),
          TextStyleSpec.bodySmall1,
          insetTextColor
        )
      }
    }
  }
}
/**
 * The inset gets its own 8 dp corners, drawn inside the button surface's shape.
 */
private val ButtonInsetShape = RoundedCornerShape(8.dp)
