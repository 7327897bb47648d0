package com.instacart.design.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.bodyMedium1
import com.instacart.design.compose.atoms.bodyMedium2
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec.ColorStyle.Detriment
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec.ColorStyle.Regular
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec.Icon.Chevron
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec.Icon.Close

private val VerticalPadding = 8.dp
private val IconSize = 24.dp
private val IconInnerPadding = 8.dp
/**
 * Shrinks the outer end padding by the inner padding so the icon glyph's edge still lands on the
 * keyline while its touch area extends further out.
 */
private val IconOuterPaddingEnd = keyline - IconInnerPadding
/**
 * Ripple radius covers the icon plus its inner padding, so the ripple fills the whole tappable
 * box: 24 / 2 + 8 = 20dp.
 */
private val IconRippleRadius = IconSize / 2 + IconInnerPadding

@Composable
fun ServiceMessage(
        spec: ServiceMessageSpec,
        modifier: Modifier = Modifier
) {
    val backgroundColor = when (spec.colorStyle) {
        Regular -> DesignTheme.colors.systemGrayscale10
        Detriment -> DesignTheme.colors.systemDetrimentalLight
    }
    val foregroundColor = when (spec.colorStyle) {
        Regular -> DesignTheme.colors.systemGrayscale70
        Detriment -> DesignTheme.colors.systemDetrimentalDark
    }
    // With a close icon, only the icon handles clicks; otherwise the whole row does.
    val isClose = spec.icon == Close
    // Background comes before clickModifier so the ripple draws on top of the fill rather than
    // being covered by it.
    val finalModifier = modifier
        .background(backgroundColor)
        .clickModifier(spec.onClick.takeIf { !isClose })
        .fillMaxWidth()

    Row(
            modifier = finalModifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
    ) {
        // With no icon the text needs its own end keyline; with an icon, the icon's padding
        // supplies the end spacing instead.
        val endPadding = if (spec.icon == null) keyline else 0.dp
        Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = keyline, end = endPadding)
                    .padding(vertical = VerticalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The title is kept to one line and ellipsized; only the message may wrap.
            BasicText(
                    text = spec.title,
                    style = bodyMedium1.copy(color = foregroundColor),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
            )
            // A null message leaves only the title, so the row height is the title line plus the
            // vertical padding.
            spec.message?.let { message ->
                BasicText(
                        text = message,
                        style = bodyMedium2.copy(color = foregroundColor)
                )
            }
        }
        spec.icon?.let { icon ->
            val iconValue = when(icon) {
                Chevron -> Icons.ChevronRight
                Close -> Icons.Close
            }
            Icon(
                    icon = iconValue,
                    contentDescription = if (isClose) TextSpec.fromResource(R.string.cp_service_message_close) else null,
                    contentScale = ContentScale.Inside,
                    tint = foregroundColor,
                    modifier = Modifier
                        .padding(end = IconOuterPaddingEnd)
                        .clickModifier(spec.onClick.takeIf { isClose }, IconRippleRadius)
                        .padding(IconInnerPadding)
                        .size(IconSize),
            )
        }
    }
}

/**
 * A null onClick leaves the modifier unchanged; Dp.Unspecified lets the ripple take its default
 * radius.
 */
private fun Modifier.clickModifier(
    onClick: (() -> Unit)?,
    rippleRadius: Dp = Dp.Unspecified
): Modifier =
    if (onClick != null) {
        // composed is needed because remember and rememberRipple can only run in composition, and
        // a plain Modifier chain is built outside it.
        composed {
            val interactionSource = remember { MutableInteractionSource() }
            val indication = rememberRipple(radius = rippleRadius)
            clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = onClick
            )
        }
    } else {
        // With no handler the modifier is returned untouched, so the element gets no click
        // semantics and no ripple.
        this
    }

@MoleculePreviewsV2
@Composable
private fun ServiceMessageA() {
    ServiceMessage(
            spec = ServiceMessageSpec.titleOnly(
                    title = "This is a nice title that might be slightly too long to fit on 1 line"
            )
    )
}

@MoleculePreviewsV2
@Composable
private fun ServiceMessageB() {
    ServiceMessage(
            spec = ServiceMessageSpec.withMessage(
                    title = "This is a nice title",
                    message = "And this is a nice message that will probably end up taking multiple lines since I'm doing everything I can so it does not fit on one (I really am)."
            )
    )
}

@MoleculePreviewsV2
@Composable
private fun ServiceMessageD() {
    ServiceMessage(
            spec = ServiceMessageSpec.detrimentWithMessage(
                    title = "LARGE MOUNTAIN ALERT",
                    message = "I have no idea what a LARGE MOUNTAIN ALERT could be, although it sounds like something that deserves to be in upper case."
            )
    )
}

@MoleculePreviewsV2
@Composable
private fun ServiceMessageDClickable() {
    ServiceMessage(
            spec = ServiceMessageSpec.detrimentWithMessage(
                    title = "LARGE MOUNTAIN ALERT",
                    message = "Still have no idea what it could be, but at least you should be able to tap on this one (and see a nice ripple effect). If not, please help fixing it.",
                    icon = ServiceMessageSpec.Icon.Close,
                    onClick = {}
            )
    )
}
