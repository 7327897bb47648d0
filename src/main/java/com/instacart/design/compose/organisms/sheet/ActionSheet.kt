package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.sheet.internal.Description
import com.instacart.design.compose.organisms.sheet.internal.FakeModalSheet
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerHorizontalPadding as buttonContainerHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding as buttonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentHorizontalPadding as sheetContentHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding as sheetContentVerticalPadding
import com.instacart.design.compose.organisms.specs.SheetSpec

private val ActionIconSize = 24.dp

@Composable
fun ActionSheet(
    spec: SheetSpec.StandardSheet.ActionSheet,
    modifier: Modifier = Modifier
) {
    // only pad on sides and the bottom.
    val navBarPadding = modifier.composed {
        // Insets are read inside composed so each call site resolves LocalWindowInsets in its own
        // composition; top is left out because the sheet sits at the bottom of the screen.
        padding(
            rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.navigationBars,
                applyStart = true,
                applyEnd = true,
                applyBottom = true
            )
        )
    }

    Column(
        modifier = navBarPadding,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        spec.description?.let {
            Description(
                description = it,
                modifier = Modifier.padding(
                    start = sheetContentHorizontalPadding,
                    top = sheetContentVerticalPadding,
                    end = sheetContentHorizontalPadding
                ),
            )
        }

        // Half the vertical padding here plus half inside each action row gives a full padding
        // step between the description and the first row's label.
        Spacer(Modifier.height(sheetContentVerticalPadding / 2))

        spec.actions.forEach {
            ActionItem(it)
        }

        // Mirrors the spacer above so the last row's half padding plus this one makes a full step
        // before the secondary button.
        Spacer(Modifier.height(sheetContentVerticalPadding / 2))
        
        with(spec.secondaryAction) {
            SecondaryButton(
                text = label,
                onClick = onClick,
                modifier = Modifier.padding(
                    horizontal = buttonContainerHorizontalPadding,
                    vertical = buttonContainerVerticalPadding
                ),
                0.dp
            )
        }
    }
}

@Composable
private fun ActionItem(action: SheetSpec.Action) {
    val ripple = rememberRipple()
    // Remembered so the ripple keeps the same press state across recompositions of this row.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = action.onClick
            )
            .padding(
                horizontal = sheetContentHorizontalPadding,
                vertical = sheetContentVerticalPadding / 2
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an icon the label starts at the row padding and no 8.dp gap is added.
        action.iconSlot?.let {
            IconBox(it, Modifier.size(ActionIconSize))
        }

        // Weight lets the label take the width left after the icon, so a long label ellipsizes on
        // one line instead of pushing the row wider.
        Text(
            text = action.label,
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.bodyLarge1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun ActionSheetPreviews(
    @PreviewParameter(ActionSheetPreviewProvider::class)
    spec: SheetSpec.StandardSheet.ActionSheet
) {
    // Wrapped in FakeModalSheet so the preview shows the sheet chrome around the content.
    FakeModalSheet {
        ActionSheet(spec)
    }
}
