package com.instacart.design.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec.Type

private val BadgeSize = 24.sp

private val BadgeContentPadding = 8.dp

/**
 * A circle for a square box; wider content stretches it into a pill.
 */
private val BadgeShape = CircleShape

private val BadgeStrokeWidth = 2.dp

@Composable
fun Badge(spec: BadgeSpec, modifier: Modifier = Modifier) {
    Badge(spec.label, modifier, spec.type)
}

/**
 * Badges add a [label], such as a count, to an existing element, typically an icon.
 * Counter is the default badge type.
 */
@Composable
fun Badge(label: TextSpec,
          modifier: Modifier = Modifier,
          type: Type = Type.Counter,) {
    BadgeBox(type, modifier) { content ->
        Text(label,
            modifier = Modifier.padding(horizontal = BadgeContentPadding, vertical = 0.dp),
            style = TextStyleSpec.bodyMedium1,
            color = content,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            maxLines = 1)
    }
}

/**
 * Draws the badge background and stroke around [content], with a minimum size of the badge size.
 * The content receives the color to use for its foreground.
 */
@Composable
fun BadgeBox(type: Type,
             modifier: Modifier = Modifier,
             content: @Composable BoxScope.(contentColor: Color) -> Unit) {
    val containerColor = when (type) {
        Type.Counter -> DesignTheme.colors.systemGrayscale70
        Type.Notifier -> DesignTheme.colors.systemDetrimentalRegular
    }

    val density = LocalDensity.current
    // The minimum size is given in sp and converted through the current density, so the badge
    // grows with the user's font scale along with its text instead of clipping it.
    val minSize = density.run { BadgeSize.toDp() }

    val strokeColor = badgeBorderStroke()
    // Modifier order matters: the border is drawn at the outer bounds, then the 1dp inset makes
    // the fill start inside the stroke, so the fill never covers the stroke's outer edge.
    Box(modifier = modifier
        .defaultMinSize(minSize, minSize)
        .border(strokeColor, BadgeShape)
        .padding(1.dp)
        .background(containerColor, BadgeShape),
        contentAlignment = Alignment.Center,
        content = {
            content(badgeContentColor(type))
        })
}

@Composable
private fun badgeBorderStroke(): BorderStroke {
    return BorderStroke(BadgeStrokeWidth, DesignTheme.colors.systemGrayscale00)
}

@Composable
private fun badgeContentColor(type: Type): Color {
    return when (type) {
        Type.Counter -> DesignTheme.colors.systemGrayscale00
        // Notifier takes the color directly rather than from DesignTheme.colors, so it does not
        // follow the current theme.
        Type.Notifier -> systemGrayscale00
    }
}

@Preview
@Composable
private fun PreviewCounter() {
    Badge(BadgeSpec(10, Type.Counter), modifier = Modifier.padding(4.dp))
}

@Preview
@Composable
private fun PreviewCounterDark() {
    // Wrapping in DesignTheme previews the same badge under the theme's colors.
    DesignTheme {
        PreviewCounter()
    }
}

@Preview
@Composable
private fun PreviewNotifier() {
    Badge(BadgeSpec(12, Type.Notifier), Modifier.padding(4.dp))
}

@Preview
@Composable
private fun PreviewNotifierDark() {
    DesignTheme {
        PreviewNotifier()
    }
}
