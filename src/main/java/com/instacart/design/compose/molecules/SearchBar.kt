package com.instacart.design.compose.molecules

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.IdsExperimental
import com.instacart.design.compose.molecules.internal.search.SearchBarButton
import com.instacart.design.compose.molecules.internal.search.SearchBarInput
import com.instacart.design.compose.molecules.specs.SearchBarSpec

@IdsExperimental
@Composable
fun SearchBar(spec: SearchBarSpec, modifier: Modifier = Modifier) {
    // The when covers both spec kinds; each kind is drawn by its own composable with the same
    // modifier.
    when (spec) {
        is SearchBarSpec.Button -> {
            // A spec that acts as a button rather than taking text.
            SearchBarButton(spec = spec, modifier = modifier)
        }
        is SearchBarSpec.Input -> {
            // A spec that takes typed text.
            SearchBarInput(spec = spec, modifier = modifier)
        }
    }
}
