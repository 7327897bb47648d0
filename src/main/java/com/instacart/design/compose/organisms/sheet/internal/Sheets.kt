package com.instacart.design.compose.organisms.sheet.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.ElevationHigh as elevationHigh
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.SheetShape as sheetShape

internal val SheetContentVerticalPadding = 24.dp
internal val SheetContentHorizontalPadding = keyline
internal val ButtonContainerVerticalPadding = 12.dp
internal val ButtonContainerHorizontalPadding = keyline

@Composable
internal fun FakeModalSheet(sheetContent: @Composable () -> Unit) {
    // fillMaxHeight plus BottomCenter pins the card to the bottom edge while the scrim covers the
    // full height, drawing a static modal sheet with no drag or dismiss behavior.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(DesignTheme.colors.systemGrayscale70.copy(alpha = 0.32f)),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The card's own shape and elevation stand in for the real sheet surface, so content
        // passed in should not add its own background.
        Card(
            shape = sheetShape,
            backgroundColor = surfaceColor(),
            elevation = elevationHigh
        ) {
            sheetContent()
        }
    }
}

@Composable
internal fun Title(title: TextSpec) {
    Text(
        title,
        style = TextStyleSpec.title2
    )
}

@Composable
internal fun Description(
    description: RichTextSpec,
    textStyleSpec: TextStyleSpec = TextStyleSpec.bodyLarge2,
    modifier: Modifier = Modifier
) {
    // Arguments are positional, so this Text overload must take the modifier before the style.
    Text(
        description,
        modifier,
        textStyleSpec
    )
}
