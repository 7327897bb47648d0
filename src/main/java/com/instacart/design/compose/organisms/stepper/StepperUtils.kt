package com.instacart.design.compose.organisms.stepper

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Units of three or more characters get a space, and shorter ones attach directly. For example, 2
 * with "lb" gives "2lb", and 2 with "each" gives "2 each".
 */
internal fun formatQuantity(
    quantity: BigDecimal,
    unit: String?
): String {
    var quantityText = formatQuantity(quantity)
    if (!unit.isNullOrBlank()) {
        quantityText += if (unit.length >= 3) {
            " ${unit}"
        } else {
            unit
        }
    }
    return quantityText
}

internal fun formatQuantityContentDescription(
    quantityText: String,
    warningLabel: String?
): String {
    return if (!warningLabel.isNullOrBlank()) {
        quantityText + " " + warningLabel
    } else {
        quantityText
    }
}

/**
 * Whole values print with no decimals and others with two, so 3.00 gives "3" and 1.5 gives "1.50".
 * A value like 2.999 rounds to "3.00".
 */
private fun formatQuantity(num: BigDecimal): String {
    val wholeNumber = num.setScale(0, RoundingMode.HALF_UP)
    val scale = when {
        // Absolute values are compared, so negative quantities follow the same rule.
        num.abs().subtract(wholeNumber.abs()).compareTo(BigDecimal.ZERO) != 0 -> 2
        else -> 0
    }
    return num.setScale(scale, RoundingMode.HALF_UP).toString()
}
