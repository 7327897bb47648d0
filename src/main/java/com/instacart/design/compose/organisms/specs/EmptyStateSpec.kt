package com.instacart.design.compose.organisms.specs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec

data class EmptyStateSpec(
    val title: RichTextSpec,
    val description: RichTextSpec? = null,
    val action: Action? = null,
    val image: ContentSlot? = null
) {

    /**
     * Plain strings are converted with toTextSpec; a null description stays null instead of
     * becoming empty text.
     */
    constructor(
        title: String,
        description: String? = null,
        action: Action? = null,
        image: ContentSlot? = null
    ) : this(title.toTextSpec(), description?.toTextSpec(), action, image)

    data class Action(
        val text: TextSpec,
        val onClick: () -> Unit
    ) {
        // Convenience form for a plain string label, converted through toTextSpec.
        constructor(
            text: String,
            onClick: () -> Unit
        ) : this(text.toTextSpec(), onClick)
    }

    /**
     * Each illustration is a ContentSlot, so an entry can be passed directly as
     * EmptyStateSpec.image.
     */
    enum class Illustration(
        @DrawableRes val resourceId: Int
    ) : ContentSlot {

        ConsumerProducts(
            com.instacart.design.compose.R.drawable.cp_empty_state_consumer_product
        ),

        Generic(
            com.instacart.design.compose.R.drawable.cp_empty_state_generic
        ),

        Grocery(
            com.instacart.design.compose.R.drawable.cp_empty_state_grocery
        ),

        Shopper(
            com.instacart.design.compose.R.drawable.cp_empty_state_shopper
        );

        @Composable
        override fun BoxScope.Content() {
            // contentDescription is null, so accessibility services skip the image and the title
            // carries the meaning.
            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .widthIn(max = 12.dp),
                painter = painterResource(resourceId),
                contentDescription = null,
                contentScale = ContentScale.Inside
            )
        }
    }
}
