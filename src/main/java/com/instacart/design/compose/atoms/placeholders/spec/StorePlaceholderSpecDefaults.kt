@file:JvmName("StorePlaceholderSpecKt")

package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.storePlaceholderTint

/**
 * Resolves the tint at composition time through storePlaceholderTint rather than storing a fixed
 * Color.
 */
internal val DefaultTintSpec: ColorSpec = object : ColorSpec {
    @Composable
    override fun value(): Color {
        return storePlaceholderTint()
    }
}
