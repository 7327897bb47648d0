package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.CountryFlag
import com.instacart.design.compose.atoms.icons.CountryFlags
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Adapts a country flag to IconSlot; contentDescription is required here, unlike the social icon
 * wrapper.
 */
internal data class CountryFlagWithContentDescription(
    private val flag: CountryFlags,
    private val contentDescription: TextSpec
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // contentColor is not applied, so the flag keeps its own colors and fills the slot box
        // with Fit scaling.
        CountryFlag(
            flag,
            contentDescription,
            Modifier.matchParentSize(),
            contentScale = ContentScale.Fit
        )
    }
}
