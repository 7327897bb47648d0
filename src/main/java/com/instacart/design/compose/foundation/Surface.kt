package com.instacart.design.compose.foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.surfaceColor

/**
 * A Material surface in the design surface colour.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = surfaceColor(),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // The default colour comes from surfaceColor(), read at each composition, so it follows the
    // theme unless a caller passes a colour.
    androidx.compose.material.Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        border = border,
        elevation = elevation,
        content = content,
    )
}

/**
 * A clickable surface; when [enabled] is false clicks are ignored.
 */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = surfaceColor(),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    role: Role? = null,
    content: @Composable () -> Unit,
) {
    // The indication comes from rememberRipple() here rather than from LocalIndication, so a
    // theme's provided indication does not change it. Passing a shared interactionSource lets
    // callers observe the presses.
    androidx.compose.material.Surface(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(),
            enabled = enabled,
            role = role,
            onClick = onClick,
        ),
        shape = shape,
        color = color,
        border = border,
        elevation = elevation,
        content = content,
    )
}
