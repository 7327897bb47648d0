package com.instacart.design.compose.molecules.buttons.internal.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec

/**
 * Loading dots share the fixed systemGrayscale00 tint and regular size with the other slider
 * content.
 */
@Composable
internal fun SliderLoading(modifier: Modifier = Modifier) {
    LoadingDots(
        contentColor = systemGrayscale00,
        size = LoadingDotsSpec.Size.regular,
        modifier = modifier
    )
}
