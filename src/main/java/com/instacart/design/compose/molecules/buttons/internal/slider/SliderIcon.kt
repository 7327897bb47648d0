package com.instacart.design.compose.molecules.buttons.internal.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec

/**
 * Tint is fixed to systemGrayscale00, so callers cannot recolor the icon; the description is read
 * by accessibility services.
 */
@Composable
internal fun SliderIcon(
    contentDescription: String,
    modifier: Modifier = Modifier,
    icons: Icons = Icons.ArrowRight,
) {
    Icon(
        icon = icons,
        tint = systemGrayscale00,
        contentDescription = contentDescription.toTextSpec(),
        modifier = modifier,
    )
}
