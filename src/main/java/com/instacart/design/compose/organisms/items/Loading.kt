package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.placeholders.loading

/**
 * Loading placeholder for an item's trailing stepper: a 36dp circle, the size of a collapsed
 * stepper, drawn with the loading placeholder.
 */
@Composable
internal fun Loading(modifier: Modifier = Modifier) {
    // visible is always true here. To hide the placeholder, leave this composable out.
    Box(modifier.size(36.dp).loading(visible = true, shape = CircleShape))
}
