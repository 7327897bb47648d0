package com.instacart.design.compose.molecules.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.Keyline as defaultKeyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.internal.ButtonConfig
import com.instacart.design.compose.molecules.buttons.internal.DetrimentalButtonLegacy
import com.instacart.design.compose.molecules.buttons.internal.MiamiButton
import com.instacart.design.compose.molecules.buttons.internal.PlusButtonLegacy
import com.instacart.design.compose.molecules.buttons.internal.PrimaryButtonLegacy
import com.instacart.design.compose.molecules.buttons.internal.SecondaryButtonLegacy
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.ButtonWithInsetSpec

/**
 * Entry point that takes a spec. The modifier, keyline and fillWidth come from the caller, while
 * text, click, enabled and loading come from the spec.
 */
@Composable
fun Button(
    spec: ButtonSpec,
    modifier: Modifier = Modifier,
    keyline: Dp = defaultKeyline,
    fillWidth: Boolean = true,
) {
    // Maps each ButtonType to its styled composable, passing the spec fields through unchanged.
    // There is no Tertiary branch, so a ButtonSpec cannot produce TertiaryButton. A type added to
    // ButtonType needs a branch here, or this when stops compiling.
    when(spec.type) {
        ButtonType.Primary -> PrimaryButton(spec.text, spec.onClick, modifier, keyline, fillWidth, spec.enabled, spec.loading)
        ButtonType.Secondary -> SecondaryButton(spec.text, spec.onClick, modifier, keyline, fillWidth, spec.enabled, spec.loading)
        ButtonType.Detrimental -> DetrimentalButton(spec.text, spec.onClick, modifier, keyline, fillWidth, spec.enabled, spec.loading)
        ButtonType.Plus -> PlusButton(spec.text, spec.onClick, modifier, keyline, fillWidth, spec.enabled, spec.loading)
    }
}

/**
 * Each styled button takes a Miami or a legacy path. Defaults give a full-width, enabled,
 * not-loading button at the theme's default keyline.
 */
@Composable
fun PrimaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = defaultKeyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // The theme is read on every recomposition, so a theme change swaps the whole implementation.
    // Button state held inside either one does not carry across the switch.
    if (DesignTheme.isMiami) {
        // keyline, fillWidth, enabled and loading are named because MiamiButton takes a
        // ButtonConfig third, so its argument order differs from the legacy calls.
        MiamiButton(text, onClick, ButtonConfig.Primary, modifier, keyline = keyline, fillWidth = fillWidth, enabled = enabled, loading = loading)
    } else {
        PrimaryButtonLegacy(text, onClick, modifier, keyline, fillWidth, enabled, loading)
    }
}

@Composable
fun PrimaryButtonWithInset(
    spec: ButtonWithInsetSpec,
    modifier: Modifier = Modifier,
    keyline: Dp = defaultKeyline,
    fillWidth: Boolean = true
) {
    // Unpacks the spec into the positional overload below. The argument order must match that
    // signature, because text and insetText share a type and a swap would still compile.
    PrimaryButtonWithInset(
        spec.text,
        spec.insetText,
        spec.onClick,
        modifier,
        keyline,
        fillWidth,
        spec.enabled,
        spec.loading
    )
}

@Composable
fun PrimaryButtonWithInset(
    text: RichTextSpec,
    insetText: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = defaultKeyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // There is no Miami inset button, so the legacy one, which shows the inset text, is drawn under
    // every theme.
    PrimaryButtonLegacy(text, onClick, modifier, keyline, fillWidth, enabled, loading, insetText)
}

@Composable
fun SecondaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = defaultKeyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    if (DesignTheme.isMiami) {
        MiamiButton(text, onClick, ButtonConfig.Secondary, modifier, keyline = keyline, fillWidth = fillWidth, enabled = enabled, loading = loading)
    } else {
        SecondaryButtonLegacy(text, onClick, modifier, keyline, fillWidth, enabled, loading)
    }
}

@Composable
fun TertiaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = defaultKeyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Unlike its siblings, this never checks DesignTheme.isMiami and always draws MiamiButton,
    // so the legacy theme gets the Miami look for this style.
    MiamiButton(text, onClick, ButtonConfig.Tertiary, modifier, keyline = keyline, fillWidth = fillWidth, enabled = enabled, loading = loading)
}

@Composable
fun DetrimentalButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = defaultKeyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    if (DesignTheme.isMiami) {
        MiamiButton(text, onClick, ButtonConfig.Detrimental, modifier, keyline = keyline, fillWidth = fillWidth, enabled = enabled, loading = loading)
    } else {
        DetrimentalButtonLegacy(text, onClick, modifier, keyline, fillWidth, enabled, loading)
    }
}

@Composable
fun PlusButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = defaultKeyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    if (DesignTheme.isMiami) {
        MiamiButton(text, onClick, ButtonConfig.Plus, modifier, keyline = keyline, fillWidth = fillWidth, enabled = enabled, loading = loading)
    } else {
        PlusButtonLegacy(text, onClick, modifier, keyline, fillWidth, enabled, loading)
    }
}

@Preview
@Composable
private fun PreviewPrimary() {
    PrimaryButton(
        text = "Primary Button label".toTextSpec(),
        onClick = {}
    )
}

@Preview
@Composable
private fun PreviewSecondary() {
    SecondaryButton(
        text = "Secondary Button label".toTextSpec(),
        onClick = {}
    )
}

@Preview
@Composable
private fun PreviewDetrimental() {
    DetrimentalButton(
        text = "Detrimental Button label".toTextSpec(),
        onClick = {}
    )
}

@Preview
@Composable
private fun PreviewPlus() {
    PlusButton(
        text = "Plus Button label".toTextSpec(),
        onClick = {}
    )
}

@Preview
@Composable
private fun LoadingPreview() {
    // Shows the loading state with the other flags at their defaults.
    PrimaryButton(
        text = "coucou".toTextSpec(),
        onClick = {},
        loading = true
    )
}
