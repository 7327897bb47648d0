package com.instacart.enterprise.navigation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.instacart.design.compose.atoms.labelSmall
import com.instacart.design.compose.atoms.colors.systemDetrimentalRegular
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.colors.systemGrayscale70

private val BadgeSize = 16.sp
private val BadgeLabelSize = 11.sp
private val BadgeContentPadding = 4.dp
private val BadgeShape = CircleShape
private val BadgeStrokeWidth = 0.5.dp

@Composable
fun Badge(
    spec: BadgeSpec,
    modifier: Modifier = Modifier,
) {
    Badge(
        count = spec.count,
        modifier = modifier,
        type = spec.type,
    )
}

@Composable
fun Badge(
    count: Int,
    modifier: Modifier = Modifier,
    type: BadgeSpec.Type = BadgeSpec.Type.Counter,
) {
    BadgeBox(
        type = type,
        modifier = modifier
    ) { contentColor ->
        BasicText(
            text = "$count",
            modifier = Modifier
                .padding(horizontal = BadgeContentPadding),
            style = labelSmall.copy(
                color = contentColor,
                fontSize = BadgeLabelSize,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Visible,
            maxLines = 1
        )
    }
}

@Composable
fun BadgeBox(
    type: BadgeSpec.Type,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(contentColor: Color) -> Unit,
) {
    // Exhaustive over Type, so adding a Type value fails to compile until it gets a container
    // colour here and in badgeContentColor.
    val containerColor = when (type) {
        BadgeSpec.Type.Counter -> systemGrayscale70
        BadgeSpec.Type.Notifier -> systemDetrimentalRegular
    }

    val density = LocalDensity.current
    // BadgeSize is in sp, so converting it through the current density makes the minimum box grow
    // with the user's font scale, keeping the circle in step with the 11sp label it holds.
    val badgeSize = with(density) { BadgeSize.toDp() }

    // Only a minimum size is set, so a multi-digit count widens the box past 16 into a pill
    // instead of clipping; a single digit stays a circle.
    Box(
        modifier = modifier
            .defaultMinSize(
                minWidth = badgeSize,
                minHeight = badgeSize
            )
            .background(containerColor, BadgeShape)
            .border(badgeBorderStroke(), BadgeShape),
        contentAlignment = Alignment.Center
    ) {
        // The colour is resolved here and handed to content, so callers of BadgeBox draw with the
        // same foreground as the built-in count label.
        val contentColor = badgeContentColor(type)
        content(contentColor)
    }
}

@Composable
private fun badgeBorderStroke(): BorderStroke {
    return BorderStroke(BadgeStrokeWidth, systemGrayscale00)
}

@Composable
private fun badgeContentColor(type: BadgeSpec.Type): Color {
    return when (type) {
        BadgeSpec.Type.Counter -> systemGrayscale00
        BadgeSpec.Type.Notifier -> systemGrayscale00
    }
}
