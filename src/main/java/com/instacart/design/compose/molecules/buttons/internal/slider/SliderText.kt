package com.instacart.design.compose.molecules.buttons.internal.slider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec

/**
 * Always fills the available width so centered alignment places the text in the middle of the
 * slider.
 */
@Composable
internal fun SliderText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text.toTextSpec(),
        style = TextStyleSpec.bodyLarge1,
        textAlign = TextAlign.Center,
        modifier = modifier.fillMaxWidth()
    )
}
