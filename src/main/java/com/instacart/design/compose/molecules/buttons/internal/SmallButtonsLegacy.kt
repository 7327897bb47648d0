package com.instacart.design.compose.molecules.buttons.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.colors.systemGrayscale10
import com.instacart.design.compose.atoms.colors.systemGrayscale20
import com.instacart.design.compose.atoms.colors.systemGrayscale70
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.buttons.ButtonSize

/**
 * Small button minimum height: 40.dp
 */
private val SmallButtonMinHeight = 40.dp

/**
 * Filled brand button at the small size with white text; width fills the parent unless fillWidth
 * is false.
 */
@Composable
fun SmallPrimaryButtonLegacy(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // While loading, the background switches to the darker shade of the same colour; enabled is
    // passed through unchanged, so a loading button is not disabled here.
    val backgroundColor = if (loading) DesignTheme.colors.brandPrimaryDark else DesignTheme.colors.brandPrimaryRegular
    val size = ButtonSize.Small
    val contentColor = systemGrayscale00
    val modifier = modifyButton(modifier = modifier, fillWidth = fillWidth)
    BaseTextButtonLegacy(
        text = text,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        buttonSize = size,
        enabled = enabled,
        isLoading = loading,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun SmallSecondaryButtonLegacy(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // Secondary is the only variant that checks the theme, because its grey background and text
    // must flip between light and dark while the others keep white text on a brand colour.
    val isLight = DesignTheme.isLight
    val backgroundColor = secondaryBackground(loading, isLight)
    val contentColor  = if(isLight) systemGrayscale70 else systemGrayscale00
    val size = ButtonSize.Small
    val modifier = modifyButton(modifier = modifier, fillWidth = fillWidth)
    BaseTextButtonLegacy(
        text = text,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        buttonSize = size,
        enabled = enabled,
        isLoading = loading,
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Loading picks the next darker grey in both themes, so a loading button reads as pressed:
 * grayscale10 to 20 in light, Dark 20 to 30 in dark.
 */
private fun secondaryBackground(loading: Boolean, isLight: Boolean): Color {
    return if (isLight) {
        if (loading) systemGrayscale20 else systemGrayscale10
    } else {
        if (loading) Dark.SolidSystemGrayscale30 else Dark.SolidSystemGrayscale20
    }
}

@Composable
fun SmallDetrimentalButtonLegacy(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    val backgroundColor = if (loading) DesignTheme.colors.systemDetrimentalDark else DesignTheme.colors.systemDetrimentalRegular
    val size = ButtonSize.Small
    val contentColor = systemGrayscale00
    val modifier = modifyButton(modifier = modifier, fillWidth = fillWidth)
    BaseTextButtonLegacy(
        text = text,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        buttonSize = size,
        enabled = enabled,
        isLoading = loading,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun SmallPlusButtonLegacy(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    val backgroundColor = if (loading) DesignTheme.colors.brandPlusExtraDark else DesignTheme.colors.brandPlusRegular
    val size = ButtonSize.Small
    // This reads grayscale00 from the theme, while the other variants use the fixed
    // systemGrayscale00 atom.
    val contentColor = DesignTheme.colors.systemGrayscale00
    val modifier = modifyButton(modifier = modifier, fillWidth = fillWidth)
    BaseTextButtonLegacy(
        text = text,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        buttonSize = size,
        enabled = enabled,
        isLoading = loading,
        onClick = onClick,
        modifier = modifier
    )
}

private fun modifyButton(modifier: Modifier, fillWidth: Boolean): Modifier {
    // sizeIn sets only a floor, so content taller than 40.dp still grows the button; the caller's
    // modifier comes first, so a height the caller fixed earlier wins over this minimum.
    val sizedModifier = modifier.sizeIn(minHeight = SmallButtonMinHeight)
    // fillMaxWidth is applied after the minimum height, so a width constraint the caller set
    // earlier still bounds it.
    return if (fillWidth) sizedModifier.fillMaxWidth()
    else sizedModifier
}
