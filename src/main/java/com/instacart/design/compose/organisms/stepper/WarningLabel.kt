package com.instacart.design.compose.organisms.stepper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.labelSmall

@Composable
internal fun WarningLabel(
    label: String,
    textColor: Color,
) {
    val style = labelSmall.copy(color = textColor, textAlign = TextAlign.Center)
    // text width in warning label
    val warningWidth = 140.dp
    // The label is hidden from accessibility services. formatQuantityContentDescription can append
    // it to the quantity text instead.
    BasicText(
        text = label,
        modifier = Modifier
            .padding(top = 2.dp, bottom = 6.dp)
            .padding(horizontal = 12.dp)
            .width(warningWidth)
            .fillMaxWidth()
            .clearAndSetSemantics { },
        style = style
    )
}
