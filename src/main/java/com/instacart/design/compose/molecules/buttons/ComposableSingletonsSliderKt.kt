package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec

internal object ComposableSingletonsSliderKt {
    /**
     * Slider with a SliderSpec labelled "send", filling the width with 16dp padding.
     */
    val lambda1: @Composable () -> Unit = {
        Slider(
            spec = SliderSpec("send"),
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
    /**
     * Puts lambda1 inside a Surface so the slider draws on a background.
     */
    val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}
