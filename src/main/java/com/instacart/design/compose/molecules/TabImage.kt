package com.instacart.design.compose.molecules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.icon.R

class TabImage : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // Always shows the same dot drawable at a fixed 55.dp with the fixed content description
        // "Sandwiches", whatever tab holds it.
        Image(
            painterResource(R.drawable.ds_misc_dot),
            "Sandwiches",
            Modifier.size(55.dp)
        )
    }
}
