package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Draws one identifier badge from a drawable, scaled with Fit so it keeps its aspect ratio inside
 * whatever bounds the modifier gives.
 */
@Composable
fun IdentifierIcon(
    id: IdentifierIcons,
    contentDescription: TextSpec? = null,
    modifier: Modifier = Modifier
) {
    // The when is exhaustive over the enum, so adding a constant without a drawable here fails to
    // compile rather than showing nothing.
    val resId = when (id) {
        IdentifierIcons.A -> R.drawable.cp_id_a
        IdentifierIcons.B -> R.drawable.cp_id_b
        IdentifierIcons.C -> R.drawable.cp_id_c
        IdentifierIcons.D -> R.drawable.cp_id_d
        IdentifierIcons.E -> R.drawable.cp_id_e
        IdentifierIcons.F -> R.drawable.cp_id_f
        IdentifierIcons.G -> R.drawable.cp_id_g
        IdentifierIcons.H -> R.drawable.cp_id_h
        IdentifierIcons.J -> R.drawable.cp_id_j
        IdentifierIcons.K -> R.drawable.cp_id_k
    }
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription?.stringValue(),
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

/**
 * Separate overload for the Large set; Kotlin picks it by the argument's enum type, so both sets
 * share one call name.
 */
@Composable
fun IdentifierIcon(
    id: IdentifierIcons.Large,
    contentDescription: TextSpec? = null,
    modifier: Modifier = Modifier
) {
    val resId = when (id) {
        IdentifierIcons.Large.A -> R.drawable.cp_id_large_a
        IdentifierIcons.Large.B -> R.drawable.cp_id_large_b
        IdentifierIcons.Large.C -> R.drawable.cp_id_large_c
        IdentifierIcons.Large.D -> R.drawable.cp_id_large_d
        IdentifierIcons.Large.E -> R.drawable.cp_id_large_e
        IdentifierIcons.Large.F -> R.drawable.cp_id_large_f
        IdentifierIcons.Large.G -> R.drawable.cp_id_large_g
        IdentifierIcons.Large.H -> R.drawable.cp_id_large_h
        IdentifierIcons.Large.J -> R.drawable.cp_id_large_j
        IdentifierIcons.Large.K -> R.drawable.cp_id_large_k
    }
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription?.stringValue(),
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}
