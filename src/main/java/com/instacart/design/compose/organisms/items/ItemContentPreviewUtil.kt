package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.asColumnSlot
import com.instacart.design.compose.atoms.ColumnContentSlotWithData
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.organisms.specs.items.ItemContentBuilder
import com.instacart.design.compose.organisms.specs.items.ItemContentSpec

object ItemContentPreviewUtil {

    val SponsoredColumnSlot: ColumnContentSlotWithData<String> = "Sponsored".asColumnSlot {
        Sponsored(it)
    }

    /**
     * The slot's data string is passed to the local Marker below, not to the molecule Marker
     * directly, so the preview padding and colors apply.
     */
    val MarkerColumnSlot: ColumnContentSlotWithData<String> = "$1.00 Off".asColumnSlot {
        Marker(it)
    }

    val DynamicPropColumnSlot: ColumnContentSlotWithData<String> = "DynamicProp".asColumnSlot {
        // The lambda ignores its data; "%v" is shown literally, so this slot always renders the
        // same text regardless of "DynamicProp".
        Text(text = "Dynamic Prop %v".toTextSpec())
    }

    /**
     * Builds a spec with fixed id "preview"; build is optional, so null yields a spec with
     * only title and price.
     */
    fun content(
        price: PriceSpec = PriceSpec.Regular("$ 5.65".toTextSpec()),
        title: TextSpec = "Product Name".toTextSpec(),
        build: (ItemContentBuilder.() -> Unit)? = null
    ): ItemContentSpec {
        return ItemContentSpec(
            id = "preview",
            title = title,
            price = price,
            build = build
        )
    }

    val basics = content(
        build = {
            size = "7 oz".toTextSpec()
        }
    )

    /**
     * Fills top, price descriptor and bottom slots at once to preview every slot position
     * together.
     */
    val contentWithSlots = content(
        build = {
            size = "7 oz".toTextSpec()
            topSlot {
                content { SponsoredColumnSlot }
            }
            priceDescriptorSlot {
                content { MarkerColumnSlot }
            }
            bottomSlot {
                content { DynamicPropColumnSlot }
            }
        }
    )

    @Composable
    private fun Sponsored(sponsoredTest: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.LightGray),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(sponsoredTest.toTextSpec(), style = TextStyleSpec.labelSmall)
        }
    }

    @Composable
    private fun Marker(text: String) {
        // Resolves to the molecule Marker through its markerSpec and modifier arguments; the private
        // overload takes only a String, so this is not recursion.
        Marker(
            markerSpec = MarkerSpec.Default(
                text = text.toTextSpec(),
                strokeColor = ColorSpec.BrandPromotionalRegular,
                contentColor = ColorSpec.BrandPromotionalRegular
            ),
            modifier = Modifier.padding(4.dp)
        )
    }
}
