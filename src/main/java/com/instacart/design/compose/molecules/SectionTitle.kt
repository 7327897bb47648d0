package com.instacart.design.compose.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.Keyline as spacingKeyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

private val RippleShape = RoundedCornerShape(12.dp)
private val ActionTitlePadding = 4.dp

@Composable
fun SectionTitle(
    spec: SectionTitleSpec,
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = true,
    keyline: Dp = spacingKeyline
) {
    if (spec.action != null) {
        val rippleIndication = rememberRipple()
        val interactionSource = remember { MutableInteractionSource() }
        // The outer padding is only ActionTitlePadding so the ripple clipped to RippleShape
        // extends slightly past the text; the rest of the keyline is applied inside the clickable.
        // With the default keyline of, say, 16.dp, that is 4.dp outside and 12.dp inside, so the
        // content still sits 16.dp from the edge.
        val sectionModifier = modifier.sectionModifier(fillMaxWidth, keyline = ActionTitlePadding)
            .clip(RippleShape)
            .clickable(
                indication = rippleIndication,
                interactionSource = interactionSource,
                role = Role.Button,
                onClick = spec.action.onClick
            )
            .padding((keyline - ActionTitlePadding).coerceAtLeast(0.dp))
        // ConstraintLayout is used only when there is an action, so the action text can sit at the
        // end of the title row while the subtitle stays below the title.
        ConstraintLayout(modifier = sectionModifier) {
            val (action, title, subtitle) = createRefs()
            Title(
                spec = spec,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Ending at action.start with fillToConstraints makes a long title wrap before
                    // the action instead of overlapping it.
                    end.linkTo(action.start)
                    width = Dimension.fillToConstraints
                }
            )
            Text(
                text = spec.action.text,
                style = TextStyleSpec.bodyMedium1,
                color = DesignTheme.colors.brandPrimaryRegular,
                modifier = Modifier.constrainAs(action) {
                    // Linked to both the title's top and bottom so the action is centred
                    // vertically on the title, even when the title wraps.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    end.linkTo(parent.end)
                }
            )
            // The subtitle ref is created even when there is no subtitle; leaving it unused is
            // harmless.
            spec.subtitle?.let {
                SubTitle(
                    spec = it,
                    modifier = Modifier.constrainAs(subtitle) {
                        top.linkTo(title.bottom)
                        start.linkTo(title.start)
                    }
                )
            }
        }
    } else {
        if (spec.subtitle != null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = modifier.sectionModifier(fillMaxWidth, keyline)
            ) {
                Title(spec = spec)
                SubTitle(spec = spec.subtitle)
            }
        } else {
            Title(
                spec = spec,
                modifier = modifier.sectionModifier(fillMaxWidth, keyline)
            )
        }
    }
}

/**
 * The heading semantics go on the whole section so accessibility services treat the title and
 * subtitle as one heading.
 */
private fun Modifier.sectionModifier(fillMaxWidth: Boolean, keyline: Dp): Modifier {
    // When fillMaxWidth is false the section wraps its content, and the keyline still pads every
    // side.
    return (if (fillMaxWidth) fillMaxWidth() else this)
        .padding(keyline)
        .semantics { heading() }
}

@Composable
private fun Title(spec: SectionTitleSpec, modifier: Modifier = Modifier) {
    Text(
        text = spec.title,
        modifier = modifier,
        style = spec.titleTextStyle
    )
}

@Composable
private fun SubTitle(spec: TextSpec, modifier: Modifier = Modifier) {
    // Adds 4.dp of space above the subtitle in both layouts, separating it from the title.
    Text(
        text = spec,
        style = TextStyleSpec.bodyLarge2,
        color = DesignTheme.colors.systemGrayscale50,
        modifier = modifier.padding(top = 4.dp)
    )
}

@Preview
@Composable
private fun SectionPreview() {
    SectionTitle(
        spec = SectionTitleSpec.A(
            "preview",
            title = TextSpec.fromString("Title")
        )
    )
}

@Preview
@Composable
private fun SectionPreviewWithAction() {
    SectionTitle(
        spec = SectionTitleSpec.A(
            "preview",
            title = TextSpec.fromString("Title "),
            action = SectionTitleSpec.Action(
                text = TextSpec.fromString("View more"),
                onClick = {}
            )
        )
    )
}

@Preview
@Composable
private fun SectionCPreview() {
    SectionTitle(
        spec = SectionTitleSpec.C(
            "preview",
            title = TextSpec.fromString("Title"),
            subtitle = TextSpec.fromString("Subtitle"),
            action = SectionTitleSpec.Action(
                text = TextSpec.fromString("View more"),
                onClick = {}
            )
        )
    )
}
