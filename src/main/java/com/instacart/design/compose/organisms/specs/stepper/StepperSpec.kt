package com.instacart.design.compose.organisms.specs.stepper

import com.instacart.design.compose.atoms.text.TextSpec

import java.math.BigDecimal

data class StepperSpec(
    val quantity: BigDecimal = BigDecimal.ONE,
    val minimumQuantity: BigDecimal = BigDecimal.ONE,
    val unit: String? = null,
    val quantityLabel: TextSpec? = null,
    val onAction: (Action) -> Unit = {},
    val decrementEnabled: Boolean = quantity > minimumQuantity,
    val incrementEnabled: Boolean = true,
    val enabled: Boolean = true,
) {

    sealed class Action {
        object Increment : Action()
        object Decrement : Action()
    }
}
