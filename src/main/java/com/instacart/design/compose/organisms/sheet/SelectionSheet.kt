package com.instacart.design.compose.organisms.sheet

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.sheet.internal.FakeModalSheet
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerHorizontalPadding as buttonContainerHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding as buttonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentHorizontalPadding as sheetContentHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding as sheetContentVerticalPadding
import com.instacart.design.compose.organisms.specs.SheetSpec

private val SelectionImageSize = 32.dp

/**
 * Fraction of the screen height the sheet may occupy; on a 800.dp tall screen the column is capped
 * at about 666.dp.
 */
private const val MaxHeightFraction = 0.833f

@Composable
fun SelectionSheet(
    spec: SheetSpec.StandardSheet.SelectionSheet,
    modifier: Modifier = Modifier
) {
    val displayMetrics = resources().displayMetrics
    // Pixel height is converted with the current density, so the cap is in dp and matches the
    // Compose layout units used below.
    val screenHeight = with(LocalDensity.current) {
        displayMetrics.heightPixels.toDp()
    }

    // Navigation bar padding is applied before the height cap, so the inset counts against the
    // maximum height.
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .heightIn(max = screenHeight * MaxHeightFraction),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(
                    top = sheetContentVerticalPadding / 2
                )
                .weight(1f, fill = false)
        ) {
            // Each selection is its own lazy item; an empty list leaves only the button.
            spec.selectionItems.forEach { selection ->
                item {
                    SelectionItem(selection)
                }
            }
        }

        SecondaryButton(
            text = spec.secondaryAction.label,
            onClick = spec.secondaryAction.onClick,
            modifier = Modifier.padding(
                horizontal = buttonContainerHorizontalPadding,
                vertical = buttonContainerVerticalPadding
            ),
            0.dp
        )
    }
}

@Composable
private fun SelectionItem(
    selection: SheetSpec.Selection
) {
    val indication = rememberRipple()
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = SelectionImageSize)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = selection.onSelected
            )
            .padding(
                horizontal = sheetContentHorizontalPadding,
                vertical = sheetContentVerticalPadding / 2
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no image slot, the label starts at the row's padding edge.
        selection.imageSlot?.let { image ->
            ContentBox(
                contentSlot = image,
                modifier = Modifier.size(SelectionImageSize)
            )
        }

        Text(
            text = selection.label,
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.bodyLarge1,
            color = labelTextColor(selection.isSelected),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Selected rows show a check icon and the darker label color from labelTextColor.
        if (selection.isSelected) {
            Icon(
                Icons.Confirm,
                null,
                tint = DesignTheme.colors.brandPrimaryRegular
            )
        }
    }
}

@Preview
@Composable
private fun SelectionSheetPreview(
    @PreviewParameter(SelectionSheetPreviewProvider::class) sheet: SheetSpec.StandardSheet.SelectionSheet
) = FakeModalSheet {
    SelectionSheet(sheet)
}

@Composable
private fun labelTextColor(selected: Boolean): Color {
    val colors = DesignTheme.colors
    return if (selected) {
        colors.systemGrayscale70
    } else {
        colors.systemGrayscale50
    }
}

@Composable
@ReadOnlyComposable
private fun resources(): Resources {
    // Read the configuration so callers recompose when it changes
    LocalConfiguration.current
    // Reading LocalConfiguration above ties this result to configuration changes, so display
    // metrics are reread after rotation or resize.
    return LocalContext.current.resources
}
