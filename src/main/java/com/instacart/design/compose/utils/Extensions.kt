package com.instacart.design.compose.utils

import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.ContentSlotToIconSlot
import com.instacart.design.compose.atoms.icons.internal.IconSlotToContentSlot

/**
 * Binds this value to [function] as a [BoundFunction].
 *
 * Two bindings of equal data to the same function are equal to each other,
 * unlike two separately allocated lambdas capturing the same data.
 */
fun <T, R> T.into(
  function: (data: T) -> R
): () -> R = BoundFunction(this, function)

/**
 * When condition is false the receiver is returned unchanged and builder is never called.
 */
fun Modifier.thenIf(
  condition: Boolean,
  builder: Modifier.() -> Modifier
): Modifier = if (condition) builder(this) else this

/**
 * A null value leaves the modifier unchanged; builder runs only with a non-null value.
 */
fun <Type> Modifier.thenIfNonNull(
  value: Type?,
  builder: Modifier.(Type) -> Modifier
): Modifier = value?.let { builder(it) } ?: this


/**
 * Helpers below allow conversion between [ContentSlot] and [IconSlot].
 */
fun ContentSlot.asIconSlot(): IconSlot = ContentSlotToIconSlot(this)

/**
 * The icon color defaults to systemGrayscale70 when none is given.
 */
fun IconSlot.asContentSlot(
  iconColor: ColorSpec = ColorSpec.SystemGrayscale70
): ContentSlot = IconSlotToContentSlot(this, iconColor)
