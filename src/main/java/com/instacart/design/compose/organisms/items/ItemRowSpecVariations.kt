package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.asContentSlot
import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.SmallStepper
import com.instacart.design.compose.organisms.specs.SmallStepperSpec
import com.instacart.design.compose.organisms.specs.items.ItemRowContentBuilder
import com.instacart.design.compose.organisms.specs.items.ItemRowSpec
import java.math.BigDecimal

/**
 * Fixed ItemRowSpec instances for previewing the item row in its loading, loaded and slot-filled
 * states; each value is built once when the object is first accessed.
 */
object ItemRowSpecVariations {

    /**
     * Shared by loadedPriceLoading and withSlots; with quantity zero and no-op callbacks, the
     * stepper renders without acting on input.
     */
    private val CollapsedStepperSpec = SmallStepperSpec.Collapsed(
        quantity = BigDecimal.ZERO,
        unit = null,
        onClick = {},
        itemName = "",
        context = SmallStepperSpec.Context.Order,
    )

    private val ExpandedStepperSpec = SmallStepperSpec.Expanded(
        quantity = BigDecimal.ONE,
        unit = null,
        showTrashIcon = true,
        onQuantityPickerChange = {},
    )

    val loading = ItemRowSpec.Loading
    val loaded = loaded{
        size = "5 oz".toTextSpec()
        // Produces "Attribute 1" through "Attribute 5", since the index starts at zero.
        attributes = List(5) { index -> "Attribute ${index + 1}" }
    }

    val loadedPriceLoading = loaded{
        size = "5 oz".toTextSpec()
        trailingSlot {
            content{
                // The stepper spec is passed but ignored, so the trailing slot shows a loading
                // placeholder where the stepper would be.
                CollapsedStepperSpec.asContentSlot { Loading() }
            }
        }
    }

    val loadedStepperExpanded = loaded{
        trailingSlot {
            content{
                ExpandedStepperSpec.asContentSlot { SmallStepper(it) }
            }
        }
    }

    val withSlots = loaded {
        trailingSlot {
            content{
                CollapsedStepperSpec.asContentSlot { SmallStepper(it) }
            }
        }

        topSlot {
            content { ItemContentPreviewUtil.SponsoredColumnSlot }
        }

        priceDescriptorSlot {
            content { ItemContentPreviewUtil.MarkerColumnSlot }
        }

        bottomSlot {
            content { ItemContentPreviewUtil.DynamicPropColumnSlot }
        }
    }

    /**
     * Every variation shares the id "loaded" and the same default price, name and image, so
     * variations differ only in what the build block adds.
     */
    private fun loaded(
        price: PriceSpec = PriceSpec.Regular("$ 5.65".toTextSpec()),
        name: TextSpec = "Product Name".toTextSpec(),
        image: ContentSlot = ItemImage,
        build: (ItemRowContentBuilder.() -> Unit)? = null,
    ): ItemRowSpec = ItemRowSpec("loaded", image, name, price, build)

    /**
     * A solid blue box that fills the image slot, so previews need no real image.
     */
    private object ItemImage : ContentSlot {
        @Composable
        override fun BoxScope.Content() {
            Box(Modifier.fillMaxSize().background(Color.Blue))
        }
    }
}
