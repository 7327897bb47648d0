@file:JvmName("ItemPlaceholderSpecKt")

package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.ui.unit.dp

/**
 * Default corner radius for ItemPlaceholderSpec, used when a caller does not set cornerRadius.
 */
val DefaultItemPlaceholderCornerRadius = 12.dp
