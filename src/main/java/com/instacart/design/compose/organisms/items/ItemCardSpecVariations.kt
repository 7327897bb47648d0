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
import com.instacart.design.compose.organisms.SmallStepper
import com.instacart.design.compose.organisms.specs.SmallStepperSpec
import com.instacart.design.compose.organisms.specs.items.ItemCardSpec
import java.math.BigDecimal

/**
 * Fixed ItemCardSpec samples for previews, pairing a blue placeholder image with one of two
 * stepper states in the image overlay.
 */
object ItemCardSpecVariations {

  /**
   * Count zero shows the collapsed state; the empty test tag makes it unfindable by tag.
   */
  internal val CollapsedStepperSpec: SmallStepperSpec.Collapsed = SmallStepperSpec.Collapsed(
    quantity = BigDecimal.ZERO,
    unit = null,
    onClick = {},
    itemName = "",
    context = SmallStepperSpec.Context.Order
  )

  /**
   * The unnamed true is the third positional constructor argument; since it is positional, that
   * parameter must keep its place in SmallStepperSpec.Expanded.
   */
  internal val ExpandedStepperSpec: SmallStepperSpec.Expanded = SmallStepperSpec.Expanded(
    quantity = BigDecimal.ONE,
    unit = null,
    true,
    onQuantityPickerChange = { }
  )

  private object ItemImage : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
      Box(Modifier.fillMaxSize().background(Color.Blue))
    }
  }

  val basics: ItemCardSpec = ItemCardSpec("basics", image = ItemImage) {
    bottomSlot {
      content {
        ItemContentPreviewUtil.basics
      }
    }

    imageOverlaySlot {
      content {
        CollapsedStepperSpec.asContentSlot { SmallStepper(it) }
      }
    }
  }

  /**
   * Reuses the "basics" key of the first spec, so anything keyed on that string cannot tell the
   * two apart.
   */
  val withSlots: ItemCardSpec = ItemCardSpec("basics", image = ItemImage) {
    bottomSlot {
      content {
        ItemContentPreviewUtil.contentWithSlots
      }
    }

    imageOverlaySlot {
      content {
        ExpandedStepperSpec.asContentSlot { SmallStepper(it) }
      }
    }
  }
}
