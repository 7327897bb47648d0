package com.instacart.design.compose.foundation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.colors.scrimColor
import com.instacart.design.compose.atoms.colors.surfaceColor

private val SheetCornerRadius = 16.dp
/**
 * Only the top corners are rounded because the sheet rises from the bottom edge, so its lower
 * corners sit off screen.
 */
internal val SheetShape = RoundedCornerShape(topStart = SheetCornerRadius, topEnd = SheetCornerRadius)

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ModalSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    state: ModalSheetState = remember { ModalSheetState(ModalSheetValue.Hidden) },
    content: @Composable () -> Unit,
) {
    // Reading state.state here creates the material sheet state on first composition. Show and
    // hide on the ModalSheetState take effect only once this layout has composed.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = state.state,
        sheetShape = SheetShape,
        sheetElevation = ElevationHigh,
        sheetBackgroundColor = surfaceColor(),
        scrimColor = scrimColor(),
        content = content,
    )
}
