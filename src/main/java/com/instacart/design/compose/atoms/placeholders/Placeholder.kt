package com.instacart.design.compose.atoms.placeholders

import androidx.compose.animation.core.snap
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.google.accompanist.placeholder.placeholder
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale20

/**
 * Light and dark variants of the same grey step, picked for the current theme when the modifier
 * composes.
 */
private val LoadingColor = ColorSpec.fromLightAndDarkColors(systemGrayscale20, Dark.SolidSystemGrayscale20)

/**
 * On a line of text, CircleShape rounds the ends fully, so the placeholder looks like a pill as
 * tall as the line.
 */
private val TextPlaceholderShape = CircleShape

/**
 * A zero-delay snap makes placeholder and content swap instantly instead of fading.
 */
private val TransitionSpec = snap<Float>(delayMillis = 0)

fun Modifier.loadingText(visible: Boolean, clearSemantics: Boolean = true): Modifier {
    val loading = loading(visible, shape = TextPlaceholderShape)

    // Semantics are cleared only while the placeholder shows, so screen readers skip stale text;
    // once loaded, content semantics return.
    return if (clearSemantics && visible) {
        loading.clearAndSetSemantics {}
    } else {
        loading
    }
}

/**
 * The placeholder is drawn over the content's own bounds, so the content needs a size of its own
 * (sample text, for example) for the block to show.
 */
fun Modifier.loading(
    visible: Boolean,
    shape: Shape = RectangleShape,
): Modifier {
    // composed is needed because LoadingColor.value is read inside composition, so the light or
    // dark color resolves per call site and follows the current theme.
    return composed {
        placeholder(
            visible = visible,
            color = LoadingColor.value(),
            shape = shape,
            placeholderFadeTransitionSpec = { TransitionSpec },
            contentFadeTransitionSpec = { TransitionSpec },
        )
    }
}
