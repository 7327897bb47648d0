package com.instacart.design.compose.foundation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

import kotlin.ranges.coerceAtLeast

private val rippleShape = RoundedCornerShape(12.dp)

@Composable
fun ActionText(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = com.instacart.design.compose.atoms.Keyline,
    fillMaxWidth: Boolean = true
) {
    val indication = rememberRipple()
    // Remembered so the same interaction state is kept across recompositions.
    val source = remember { MutableInteractionSource() }

    // The outer padding keeps the clipped ripple inset from the edges of the row.
    val boxPadding = 4.dp

    Text(
        text = text,
        modifier = modifier.let {
            if (fillMaxWidth) it.fillMaxWidth() else it
        }.padding(boxPadding)
            .clip(rippleShape)
            .clickable(
                interactionSource = source,
                indication = indication,
                role = Role.Button,
                onClick = onClick
            )
            .padding((keyline - boxPadding).coerceAtLeast(0.dp)),
        style = TextStyleSpec.bodyLarge1,
        color = DesignTheme.colors.brandPrimaryRegular,
        textAlign = TextAlign.Center

    )
}
