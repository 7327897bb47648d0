package com.instacart.design.compose.organisms.specs.card

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot

/**
 * Sealed, so exactly one decoration kind applies per card and a when over it must cover Icon,
 * Image and Logo.
 */
sealed class DecorationSpec {
    data class Icon(val icon: IconSlot) : DecorationSpec()
    data class Image(val image: ContentSlot) : DecorationSpec()
    data class Logo(val logo: ContentSlot) : DecorationSpec()
}
