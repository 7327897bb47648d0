package com.instacart.design.compose.molecules.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.internal.ButtonConfig
import com.instacart.design.compose.molecules.buttons.internal.MiamiButton
import com.instacart.design.compose.molecules.buttons.internal.SmallDetrimentalButtonLegacy
import com.instacart.design.compose.molecules.buttons.internal.SmallPlusButtonLegacy
import com.instacart.design.compose.molecules.buttons.internal.SmallPrimaryButtonLegacy
import com.instacart.design.compose.molecules.buttons.internal.SmallSecondaryButtonLegacy
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec

/**
 * Dispatches on spec.type; adding a ButtonType value requires a new branch here because the when
 * is used exhaustively.
 */
@Composable
fun SmallButton(
    spec: SmallButtonSpec,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true
) {
    // Every ButtonType branch passes the same fields from spec in the same order; fillWidth and
    // modifier come from the caller, not the spec.
    when (spec.type) {
        ButtonType.Primary -> SmallPrimaryButton(spec.text, spec.onClick, modifier, fillWidth, spec.enabled, spec.loading)
        ButtonType.Secondary -> SmallSecondaryButton(spec.text, spec.onClick, modifier, fillWidth, spec.enabled, spec.loading)
        ButtonType.Detrimental -> SmallDetrimentalButton(spec.text, spec.onClick, modifier, fillWidth, spec.enabled, spec.loading)
        ButtonType.Plus -> SmallPlusButton(spec.text, spec.onClick, modifier, fillWidth, spec.enabled, spec.loading)
    }
}

/**
 * fillWidth defaults to true, so callers get a full-width button unless they opt out; enabled and
 * loading are forwarded unchanged to whichever variant is drawn.
 */
@Composable
fun SmallPrimaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // The theme check runs on every composition, so the rendered variant follows
    // DesignTheme.isMiami at call time rather than being fixed when the button is first shown.
    if (DesignTheme.isMiami) {
        // keyline is 0.dp so a small button gets no keyline padding, like the legacy small
        // buttons; only size and config differ from the other small variants.
        MiamiButton(text, onClick,
            ButtonConfig.Primary,
            modifier,
            buttonSize = ButtonSize.Small,
            keyline = 0.dp,
            fillWidth = fillWidth, enabled = enabled, loading = loading)
    } else {
        // The legacy path takes no size or keyline, so those settings apply only under the Miami
        // theme.
        SmallPrimaryButtonLegacy(text, onClick, modifier, fillWidth, enabled, loading)
    }
}

@Composable
fun SmallSecondaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    if (DesignTheme.isMiami) {
        MiamiButton(text, onClick,
            ButtonConfig.Secondary,
            modifier,
            buttonSize = ButtonSize.Small,
            keyline = 0.dp,
            fillWidth = fillWidth, enabled = enabled, loading = loading)
    } else {
        SmallSecondaryButtonLegacy(text, onClick, modifier, fillWidth, enabled, loading)
    }
}

@Composable
fun SmallDetrimentalButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    if (DesignTheme.isMiami) {
        MiamiButton(text, onClick,
            ButtonConfig.Detrimental,
            modifier,
            buttonSize = ButtonSize.Small,
            keyline = 0.dp,
            fillWidth = fillWidth, enabled = enabled, loading = loading)
    } else {
        SmallDetrimentalButtonLegacy(text, onClick, modifier, fillWidth, enabled, loading)
    }
}

@Composable
fun SmallPlusButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    if (DesignTheme.isMiami) {
        MiamiButton(text, onClick,
            ButtonConfig.Plus,
            modifier,
            buttonSize = ButtonSize.Small,
            keyline = 0.dp,
            fillWidth = fillWidth, enabled = enabled, loading = loading)
    } else {
        SmallPlusButtonLegacy(text, onClick, modifier, fillWidth, enabled, loading)
    }
}

/**
 * Shows the loading state with a label, so the label and the loading indicator can be checked
 * together.
 */
@Composable
private fun LoadingPreview() {
    SmallSecondaryButton("small button".toTextSpec(), {}, loading = true)
}

@Composable
private fun Preview() {
    SmallSecondaryButton("label".toTextSpec(), {})
}
