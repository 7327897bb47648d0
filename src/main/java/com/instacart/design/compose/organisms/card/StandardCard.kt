package com.instacart.design.compose.organisms.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.internal.Card
import com.instacart.design.compose.organisms.internal.CardType
import com.instacart.design.compose.organisms.internal.IconDecoration
import com.instacart.design.compose.organisms.internal.ImageDecoration
import com.instacart.design.compose.organisms.internal.LogoDecoration
import com.instacart.design.compose.organisms.specs.card.ActionSpec
import com.instacart.design.compose.organisms.specs.card.CardSpec
import com.instacart.design.compose.organisms.specs.card.DecorationSpec

/**
 * Card with a title, optional description, label and decoration, followed by one or two actions
 */
@Composable
public fun StandardCard(
    spec: CardSpec.Standard,
    modifier: Modifier = Modifier,
    cardInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    firstActionInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    secondActionInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // A null second action makes the card itself clickable with the first action's handler, so the
    // first action row shares the card's interaction source and shows no ripple of its own;
    // otherwise each action row is clickable on its own and the card is not.
    val useSingleAction = spec.secondAction == null
    Card(
        cardType = CardType.Standard,
        modifier = modifier,
        interactionSource = cardInteractionSource,
        onClick = if (spec.secondAction == null) spec.firstAction.onClick else null,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            StandardCardContent(spec)
            Divider(
                color = DesignTheme.colors.systemGrayscale20,
            )
            // The first action is always rendered; the second and its divider appear only when
            // secondAction is non-null.
            Action(
                spec = spec.firstAction,
                // With a single action the whole card is clickable, so the action shares the card's source
                interactionSource = if (!useSingleAction) {
                    firstActionInteractionSource
                } else{
                    cardInteractionSource
                },
                showRipple = !useSingleAction,
            )
            if (spec.secondAction != null) {
                Divider(
                    color = DesignTheme.colors.systemGrayscale20,
                )
                Action(
                    spec = spec.secondAction,
                    interactionSource = secondActionInteractionSource,
                    showRipple = true,
                )
            }
        }
    }
}

@Composable
private fun StandardCardContent(spec: CardSpec.Standard) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1 lets the text column take all width left after the decoration, so long titles
        // ellipsize instead of pushing the decoration off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = spec.title,
                style = TextStyleSpec.bodyLarge1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (spec.description != null) {
                Text(
                    text = spec.description,
                    style = TextStyleSpec.bodyMedium2,
                    color = if (spec.label == null) DesignTheme.colors.systemGrayscale50 else Color.Unspecified,
                )
                // A label is shown only together with a description; a label with a null
                // description is never rendered.
                if (spec.label != null) {
                    Text(
                        text = spec.label,
                        style = TextStyleSpec.bodyMedium2,
                        color = DesignTheme.colors.systemGrayscale50,
                    )
                }
            }
        }
        if (spec.decoration != null) {
            // The 12dp gap is added only when a decoration exists, so a card without one has no
            // trailing space.
            Spacer(Modifier.size(12.dp))
            Decoration(spec.decoration)
        }
    }
}

@Composable
private fun Action(
    spec: ActionSpec,
    interactionSource: MutableInteractionSource,
    showRipple: Boolean,
) {
    // A null indication keeps the row clickable for the single-action card while the card draws
    // the press feedback through the shared source.
    val indication = if (showRipple) rememberRipple() else null
    val textColor = actionTextColor(spec)
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                role = Role.Button,
                onClick = spec.onClick,
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only navigation actions may carry a leading icon; plain actions always start with their
        // text.
        if (spec is ActionSpec.Navigation && spec.iconSlot != null) {
            IconBox(
                iconSlot = spec.iconSlot,
                color = DesignTheme.colors.systemGrayscale70,
                modifier = Modifier.size(24.dp),
            )
            Spacer(Modifier.size(8.dp))
        }
        // Weight 1 pushes the navigation chevron to the far end and clips long action text to one
        // line.
        Text(
            text = spec.text,
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.bodyLarge1,
            maxLines = 1,
            color = textColor,
        )
        if (spec is ActionSpec.Navigation) {
            Spacer(Modifier.size(20.dp))
            Icon(
                icon = Icons.ChevronRight,
                contentDescription = null,
                tint = DesignTheme.colors.systemGrayscale30
            )
        }
    }
}

@Composable
private fun Decoration(spec: DecorationSpec) {
    // The when is exhaustive over DecorationSpec, so adding a decoration type will fail to compile
    // here until it is handled.
    when (spec) {
        is DecorationSpec.Icon -> IconDecoration(spec)
        is DecorationSpec.Image -> ImageDecoration(spec)
        is DecorationSpec.Logo -> LogoDecoration(spec)
    }
}

@Composable
private fun actionTextColor(spec: ActionSpec): Color {
    val colors = DesignTheme.colors
    // Plain actions use the brand color and navigation actions a neutral gray, matching their
    // chevron styling.
    return when (spec) {
        is ActionSpec.Action -> colors.brandPrimaryRegular
        is ActionSpec.Navigation -> colors.systemGrayscale70
    }
}

@Preview
@Composable
private fun StandardCardsPreviews(
    @PreviewParameter(provider = StandardCardPreviewProvider::class) spec: CardSpec.Standard,
) {
    StandardCard(spec = spec)
}
