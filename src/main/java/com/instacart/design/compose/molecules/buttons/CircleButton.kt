package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.systemGrayscale00
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonSpec

private val CircleSize: Dp = 48.dp
private val IconSize: Dp = 24.dp
/**
 * Centers a 24dp icon in the 48dp circle: (48 - 24) / 2 = 12dp on each side.
 */
private val IconPadding: Dp = (CircleSize - IconSize) / 2

/**
 * Displays a 48dp circle with a Icon inside
 * and a Text below.
 */
@Composable
fun CircleButton(
    spec: CircleButtonSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Unpacks the spec into the parameter overload so both entry points share one layout.
    CircleButton(
        label = spec.label,
        icon = spec.icon,
        onClick = spec.onClick,
        modifier = modifier,
        enabled = spec.enabled,
        primary = spec.primary,
        loading = spec.loading,
        interactionSource = interactionSource,
    )
}

@Composable
fun CircleButton(
    label: TextSpec,
    icon: IconSlot,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    primary: Boolean = false,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val textColor = textColor(enabled)
    val circleColor = circleColor(primary, enabled, loading)
    val iconColor = iconColor(enabled, primary)
    // Ripple takes the icon color so it reads against the fill: white-ish on a primary circle,
    // dark gray otherwise.
    val indication = rememberRipple(color = iconColor)

    // The whole column, label included, is the tap target, but its own indication is null so only
    // the circle shows the ripple.
    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 12dp spacers above and below pad the touch area beyond the visible circle and label.
        Spacer(modifier = Modifier.height(12.dp))

        Box(
            modifier = Modifier
                .size(CircleSize)
                .align(Alignment.CenterHorizontally)
                .background(color = circleColor, shape = CircleShape)
                .clip(CircleShape)
                .indication(interactionSource, indication)
                .run { if (!loading) padding(IconPadding) else this },
            contentAlignment = Alignment.Center,
        ) {
            when {
                // Loading replaces the icon entirely; on secondary buttons the dots use the text
                // color.
                !loading -> with(icon) { Content(iconColor) }
                else -> LoadingDots(
                    contentColor = if (primary) iconColor else textColor,
                    size = LoadingDotsSpec.Size.small,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = label,
            style = TextStyleSpec.bodyMedium1,
            color = textColor,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun circleColor(
    primary: Boolean,
    enabled: Boolean,
    loading: Boolean,
) = when {
    // A loading primary button darkens its fill; disabled ignores loading and falls back to the
    // neutral gray.
    primary -> when {
        enabled && loading -> DesignTheme.colors.brandPrimaryDark
        enabled -> DesignTheme.colors.brandPrimaryRegular
        else -> DesignTheme.colors.systemGrayscale10
    }
    else -> when {
        // Secondary circles only darken while enabled and loading; otherwise they keep the same
        // gray as disabled.
        enabled && loading -> DesignTheme.colors.systemGrayscale20
        else -> DesignTheme.colors.systemGrayscale10
    }
}

@Composable
private fun iconColor(
    enabled: Boolean,
    primary: Boolean,
) = when {
    // Disabled wins over primary, so a disabled primary button shares the gray icon of a disabled
    // secondary one.
    !enabled -> DesignTheme.colors.systemGrayscale30
    primary -> systemGrayscale00
    else -> DesignTheme.colors.systemGrayscale70
}

@Composable
private fun textColor(
    enabled: Boolean,
) = when (enabled) {
    true -> DesignTheme.colors.systemGrayscale70
    else -> DesignTheme.colors.systemGrayscale30
}

@Preview
@Composable
private fun CircleButtonPreview() {
    CircleButton(
        label = TextSpec.fromString("Add items"),
        icon = Icons.Add,
        onClick = {},
        primary = true,
    )
}

@Preview
@Composable
private fun CircleButtonLoadingPreview() {
    CircleButton(
        label = TextSpec.fromString("Add items"),
        icon = Icons.Add,
        onClick = {},
        primary = true,
        loading = true,
    )
}
