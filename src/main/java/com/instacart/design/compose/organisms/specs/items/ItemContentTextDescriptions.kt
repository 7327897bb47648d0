package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextDescriptor
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class ItemContentTextDescriptions(
    val title: TextDescriptor,
    val price: TextDescriptor,
    val size: TextDescriptor,
    val attributes: TextDescriptor,
) {
    companion object {
        /**
         * Default styles: title and price share bodyMedium2, while size and attributes use
         * bodySmall2 in grayscale 50, so secondary text reads lighter. Supply a full instance to
         * override any one style.
         */
        val Standard: ItemContentTextDescriptions = ItemContentTextDescriptions(
            title = TextDescriptor(TextStyleSpec.bodyMedium2),
            price = TextDescriptor(TextStyleSpec.bodyMedium2),
            size = TextDescriptor(TextStyleSpec.bodySmall2.copy(color = ColorSpec.SystemGrayscale50)),
            attributes = TextDescriptor(TextStyleSpec.bodySmall2.copy(color = ColorSpec.SystemGrayscale50)),
        )
    }
}
