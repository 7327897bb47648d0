package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.internal.CountryFlagWithContentDescription
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.icon.R

/**
 * Each entry maps a country to a flag drawable. Content ignores contentColor so the flag's colors
 * stay as drawn.
 */
enum class CountryFlags(internal val resId: Int) : IconSlot {
    Australia(R.drawable.ds_country_australia),
    Brazil(R.drawable.ds_country_brazil),
    Canada(R.drawable.ds_country_canada),
    France(R.drawable.ds_country_france),
    Germany(R.drawable.ds_country_germany),
    Japan(R.drawable.ds_country_japan),
    UnitedKingdom(R.drawable.ds_country_united_kingdom),
    UnitedStates(R.drawable.ds_country_usa);

    /**
     * Use this when the flag must be announced. It wraps the entry with a description, because the
     * plain enum slot passes null and stays decorative.
     */
    fun customize(contentDescription: TextSpec): IconSlot {
        return CountryFlagWithContentDescription(
            flag = this,
            contentDescription = contentDescription
        )
    }

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // Uses matchParentSize with Fit, so the flag scales to the slot's box without cropping.
        CountryFlag(
            flag = this@CountryFlags,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
