package com.instacart.design.compose.molecules.buttons.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.colors.systemGrayscale10
import com.instacart.design.compose.atoms.colors.systemGrayscale20
import com.instacart.design.compose.atoms.colors.systemGrayscale70
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.BaseTextButtonWithInset

/**
 * Filled primary button. It shows an inset label when insetText is given and the button is not
 * loading.
 */
@Composable
fun PrimaryButtonLegacy(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = com.instacart.design.compose.atoms.Keyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
    insetText: RichTextSpec? = null
) {
    // While loading, the background switches to the darker brand shade so the loading state is
    // visible; the other variants follow the same pattern.
    val backgroundColor = if (!loading) DesignTheme.colors.brandPrimaryRegular else DesignTheme.colors.brandPrimaryDark
    // The inset text is only shown when the button is not loading
    if(insetText == null || loading){
        BaseTextButtonLegacy(
            text = text,
            onClick = onClick,
            backgroundColor = backgroundColor,
            contentColor = systemGrayscale00,
            modifier = modifier.modifyButton(keyline, fillWidth),
            enabled = enabled,
            isLoading = loading
        )
    } else {
        // Only reached when insetText is set and loading is false, so backgroundColor here is
        // always brandPrimaryRegular and no loading flag is passed.
        BaseTextButtonWithInset(
            text = text,
            insetText = insetText,
            onClick = onClick,
            backgroundColor = backgroundColor,
            insetBackgroundColor = DesignTheme.colors.brandPrimaryDark,
            contentColor = systemGrayscale00,
            modifier = modifier.modifyButton(keyline, fillWidth),
            enabled = enabled
        )
    }
}

@Composable
fun SecondaryButtonLegacy(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = com.instacart.design.compose.atoms.Keyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Read once so the background and the text color always agree on the theme.
    val isLight = DesignTheme.isLight
    BaseTextButtonLegacy(
        text = text,
        onClick = onClick,
        backgroundColor = secondaryBackground(loading, isLight),
        contentColor = if (isLight) systemGrayscale70 else systemGrayscale00,
        modifier = modifier.modifyButton(keyline, fillWidth),
        enabled = enabled,
        isLoading = loading
    )
}

/**
 * Picks one of four backgrounds from the light/dark theme and the loading state. Loading always
 * uses the next darker grayscale step of the same theme.
 */
private fun secondaryBackground(loading: Boolean, light: Boolean): Color {
    return if (light) {
        if(loading) systemGrayscale20 else systemGrayscale10
    } else {
        if(loading) Dark.SolidSystemGrayscale30 else Dark.SolidSystemGrayscale20
    }
}

@Composable
fun DetrimentalButtonLegacy(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = com.instacart.design.compose.atoms.Keyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    BaseTextButtonLegacy(
        text = text,
        onClick = onClick,
        backgroundColor = if(!loading) DesignTheme.colors.systemDetrimentalRegular else DesignTheme.colors.systemDetrimentalDark,
        contentColor = systemGrayscale00,
        modifier = modifier.modifyButton(keyline, fillWidth),
        enabled = enabled,
        isLoading = loading
    )
}

@Composable
fun PlusButtonLegacy(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = com.instacart.design.compose.atoms.Keyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    BaseTextButtonLegacy(
        text = text,
        onClick = onClick,
        backgroundColor = if(!loading) DesignTheme.colors.brandPlusRegular else DesignTheme.colors.brandPlusExtraDark,
        contentColor = DesignTheme.colors.systemGrayscale00,
        modifier = modifier.modifyButton(keyline, fillWidth),
        enabled = enabled,
        isLoading = loading
    )
}

// Minimum height of 56dp with horizontal padding of the keyline on both sides
private fun Modifier.modifyButton(keyline: Dp, fillWidth: Boolean): Modifier {
    // The modifier order matters: fillMaxWidth comes after padding, so the button fills only the
    // width left inside the keylines. For example, a 360dp parent with a 16dp keyline gives a
    // 328dp button. The padding is horizontal only, so it never eats into the 56dp minimum height.
    return this
        .sizeIn(minHeight = 56.dp)
        .padding(
            start = keyline,
            end = keyline
        ).let {
            // When fillWidth is false the button wraps its content but keeps the keyline padding
            // and minimum height.
            if (fillWidth) {
                it.fillMaxWidth()
            } else {
                it
            }
        }
}

/**
 * Shows the loading state, with the darker background.
 */
@Preview
@Composable
private fun LoadingPreview(){
    PrimaryButtonLegacy(
        text = "coucou".toTextSpec(),
        onClick = {},
        loading = true
    )
}

@Preview
@Composable
private fun Preview(){
    // Shows the idle state, for comparison with LoadingPreview.
    PrimaryButtonLegacy(
        text = "coucou".toTextSpec(),
        onClick = {},
        loading = false
    )
}
