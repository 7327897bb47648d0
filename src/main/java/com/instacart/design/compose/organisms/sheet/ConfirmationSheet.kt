package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.molecules.buttons.DetrimentalButton
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.sheet.internal.Description
import com.instacart.design.compose.organisms.sheet.internal.FakeModalSheet
import com.instacart.design.compose.organisms.sheet.internal.Title
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding as buttonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentHorizontalPadding as sheetContentHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding as sheetContentVerticalPadding
import com.instacart.design.compose.organisms.specs.SheetSpec

/**
 * Renders a confirmation sheet: optional title, description, then a secondary button followed by
 * either a detrimental or a primary button, chosen by the type of the action spec.
 */
@Composable
internal fun ConfirmationSheet(
    spec: SheetSpec.StandardSheet.ConfirmationSheet,
    modifier: Modifier = Modifier,
) {
    // Navigation bar insets are applied before the padding, so the content padding sits inside the
    // inset area. The bottom uses the button container padding rather than the content vertical
    // padding.
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .padding(
                start = sheetContentHorizontalPadding,
                top = sheetContentVerticalPadding,
                end = sheetContentHorizontalPadding,
                bottom = buttonContainerVerticalPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no title, no title and no 4.dp gap are drawn, so the description starts at the top
        // padding.
        spec.title?.let {
            Title(it)
            Spacer(modifier = Modifier.height(4.dp))
        }
        Description(spec.description)
        // This spacer and the one at the start of Buttons add up, so the gap above the secondary
        // button is the content vertical padding plus the button container padding.
        Spacer(modifier = Modifier.height(sheetContentVerticalPadding))
        Buttons(spec.actionSpec)
    }
}

@Composable
private fun Buttons(
    spec: SheetSpec.StandardSheet.ConfirmationSheet.ActionSpec
) {
    // The buttons are emitted straight into the caller's Column, which stacks them vertically.
    Spacer(modifier = Modifier.height(buttonContainerVerticalPadding))

    SecondaryButton(
        text = spec.secondaryAction.label,
        onClick = spec.secondaryAction.onClick,
        keyline = 0.dp
    )

    Spacer(modifier = Modifier.height(buttonContainerVerticalPadding))

    // Exactly one of the two action buttons is shown, and it always comes after the secondary
    // button.
    when (spec) {
        is SheetSpec.StandardSheet.ConfirmationSheet.ActionSpec.Detrimental -> {
            DetrimentalButton(
                text = spec.detrimentalAction.label,
                onClick = spec.detrimentalAction.onClick,
                keyline = 0.dp
            )
        }
        is SheetSpec.StandardSheet.ConfirmationSheet.ActionSpec.Primary -> {
            PrimaryButton(
                text = spec.primaryAction.label,
                onClick = spec.primaryAction.onClick,
                keyline = 0.dp
            )
        }
    }
}

/**
 * Renders each provider variant inside a fake modal sheet, so previews show the sheet's
 * surroundings.
 */
@Composable
private fun ConfirmationSheetPreviews(
    @PreviewParameter(ConfirmationSheetPreviewProvider::class) sheet: SheetSpec.StandardSheet.ConfirmationSheet
) {
    FakeModalSheet(sheetContent = { ConfirmationSheet(sheet) })
}
