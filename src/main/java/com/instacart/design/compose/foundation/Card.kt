package com.instacart.design.compose.foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme

/**
 * Surface receives both the shape and the border, so the 1dp outline follows the 12dp rounded
 * corners.
 */
private val CardShape = RoundedCornerShape(12.dp)
private val CardBorderWidth = 1.dp

/**
 * A rounded, outlined surface; it is clickable only while [enabled].
 */
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The border colour is read at composition, so it follows the current theme. With enabled
    // false the card is still drawn, but clicks are ignored.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = CardShape,
        border = BorderStroke(CardBorderWidth, DesignTheme.colors.systemGrayscale20),
        interactionSource = interactionSource,
        enabled = enabled,
        content = content,
    )
}
