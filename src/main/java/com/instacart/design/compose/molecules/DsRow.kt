package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.internal.RowLeadingText
import com.instacart.design.compose.molecules.internal.RowProvider
import com.instacart.design.compose.molecules.internal.RowTrailingText
import com.instacart.design.compose.molecules.internal.hasLeadingOptionWidget
import com.instacart.design.compose.molecules.internal.hasTrailingOptionWidget
import com.instacart.design.compose.molecules.internal.leadingClickModifier
import com.instacart.design.compose.molecules.internal.rootClickModifier
import com.instacart.design.compose.molecules.internal.trailingClickModifier
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

private const val Debug = false
private const val LeadingId = "leading"
private const val TrailingId = "trailing"

private val RowRippleHorizontalPadding = 4.dp
private val RowVerticalPadding = 12.dp

// ripple horizontal padding + row horizontal padding = keyline
private val RowHorizontalPadding = keyline - RowRippleHorizontalPadding

private val SpaceBetweenTwoWidgets = 8.dp
private val RippleShape = RoundedCornerShape(12.dp)
// these sizes don't change with a different text style
private val IconSize = 24.dp
private val ImageSize = 40.dp

@Composable
fun DsRow(
    spec: DsRowSpec,
    modifier: Modifier = Modifier
) {
    val trailing = spec.trailing
    Box(
        modifier = modifier
            .graphicsLayer(shape = RippleShape, clip = false)
            .padding(horizontal = RowRippleHorizontalPadding)
            .clip(RippleShape)
            .rootClickModifier(spec = spec)
            .debugColor(Color.Cyan),
        contentAlignment = Alignment.TopStart
    ) {
        // Without a trailing part, leading fills the width and gets horizontal padding on both
        // sides. With one, leading only pads its start, and trailing pads its own end.
        if (trailing == null) {
            Leading(
                spec = spec,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = RowHorizontalPadding)
            )
        } else {
            Layout(
                content = { RowContentLeadingAndTrailing(spec, trailing) }
            ) { measurables, constraints ->
                layoutLeadingAndTrailing(measurables, constraints)
            }
        }
    }
}

// Hook for outlining row parts while debugging; it currently leaves the modifier unchanged.
private fun Modifier.debugColor(color: Color): Modifier = this

/**
 * Measures a leading part and a trailing part side by side across the full max width and gives
 * both the same height. Both children must carry the LeadingId and TrailingId layout ids, or
 * requireNotNull throws.
 */
private fun MeasureScope.layoutLeadingAndTrailing(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    val leadingMeasurable = requireNotNull(measurables.firstOrNull { it.layoutId == LeadingId })
    val trailingMeasurable = requireNotNull(measurables.firstOrNull { it.layoutId == TrailingId })

    val leadingIntrinsicWidth = leadingMeasurable.maxIntrinsicWidth(constraints.maxHeight)
    val trailingIntrinsicWidth = trailingMeasurable.maxIntrinsicWidth(constraints.maxHeight)

    // Leading gets between a third and three quarters of the width. At maxWidth 400 and an
    // intrinsic width of 500, it is clamped to 300.
    val leadingWidth = leadingIntrinsicWidth.coerceIn(
        minimumValue = constraints.maxWidth / 3,
        maximumValue = constraints.maxWidth * 3 / 4
    )

    // Trailing gets between a quarter and two thirds of the width. At maxWidth 400 and an
    // intrinsic width of 50, it is raised to 100.
    val trailingWidth = trailingIntrinsicWidth.coerceIn(
        minimumValue = constraints.maxWidth / 4,
        maximumValue = constraints.maxWidth * 2 / 3
    )

    // Whatever trailing does not use goes to leading, so the two widths sum to maxWidth.
    val leadingMinWidth = constraints.maxWidth - trailingWidth

    // Leading can end up wider than its clamp. With maxWidth 400, leading 150 and trailing 100,
    // leading becomes 300.
    val finalLeadingWidth = maxOf(leadingWidth, leadingMinWidth)
    // Trailing gets what leading leaves, so the sum never passes maxWidth: leading 300 and
    // trailing 266 at 400 give trailing 100.
    val finalTrailingWidth = constraints.maxWidth - finalLeadingWidth
    // The row height is the taller of the two parts at their final widths, so wrapped text on
    // either side grows the whole row.
    val finalLeadingHeight = maxOf(trailingMeasurable.minIntrinsicHeight(finalTrailingWidth), leadingMeasurable.minIntrinsicHeight(finalLeadingWidth))

    // Fixed constraints force both parts to the shared height, so each part's vertical alignment
    // has room to work.
    val leadingConstraints = Constraints.fixed(finalLeadingWidth, finalLeadingHeight)
    val trailingConstraints = Constraints.fixed(finalTrailingWidth, finalLeadingHeight)

    val leadingPlaceable = leadingMeasurable.measure(leadingConstraints)
    val trailingPlaceable = trailingMeasurable.measure(trailingConstraints)

    return layout(constraints.maxWidth, finalLeadingHeight) {
        leadingPlaceable.place(0, 0)
        // Trailing is right-aligned against maxWidth, not placed after leading's measured width.
        trailingPlaceable.place(constraints.maxWidth - trailingPlaceable.width, 0)
    }
}

@Composable
private fun RowContentLeadingAndTrailing(spec: DsRowSpec, trailing: DsRowSpec.Trailing) {
    Leading(spec = spec, modifier = Modifier.padding(start = RowHorizontalPadding))
    Trailing(trailing = trailing, spec = spec)
}

@Composable
private fun Leading(spec: DsRowSpec, modifier: Modifier = Modifier) {
    val leadingModifier = Modifier
        .leadingClickModifier(spec = spec)
        .then(modifier)
        .layoutId(LeadingId)
        .debugColor(Color.Green)

    Row(
        modifier = leadingModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = spec.verticalAlignment()
    ) {
        spec.leading.paddingStart?.let {
            Spacer(modifier = Modifier.width(it))
        }

        if (spec.leading.hasLeadingOptionWidget) {
            LeadingOption(this, spec.leading)
        }

        // This "leading" id is set on a child of the Row, not on a direct child of the custom
        // Layout, so it does not take part in layoutLeadingAndTrailing's lookup.
        val leadingTextModifier = Modifier
            .padding(vertical = RowVerticalPadding)
            .layoutId("leading")
            .debugColor(Color.Blue)
            .let {
                // Merging descendants makes the stacked labels read as one accessibility node.
                if (!spec.leading.mergeDescendantsInSemantics) {
                    it
                } else {
                    it.semantics(
                        mergeDescendants = true,
                        properties = {}
                    )
                }
            }

        Column(
            modifier = leadingTextModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val leadLabel2 = spec.leading.label2
            val leadLabel3 = spec.leading.label3
            RowLeadingText(label = spec.leading.label)
            leadLabel2?.let {
                RowLeadingText(label = it)
            }
            leadLabel3?.let {
                RowLeadingText(label = it)
            }
        }
    }
}

@Composable
private fun LeadingOption(scope: RowScope, leading: DsRowSpec.Leading) {
    val leadingOption = leading.leadingOption
    when (leadingOption) {
        is DsRowSpec.LeadingOption.Icon -> IconBox(
            iconSlot = leadingOption.icon,
            modifier = Modifier
                .alignLeadingOption(scope, leading, IconSize)
                .size(IconSize)
                .debugColor(Color.Red)
        )
        is DsRowSpec.LeadingOption.Image -> ContentBox(
            contentSlot = leadingOption.image,
            modifier = Modifier
                .padding(vertical = RowVerticalPadding)
                .padding(end = 12.dp)
                .requiredSize(ImageSize)
        )
        is DsRowSpec.LeadingOption.Checkbox -> {
            val checkBoxSize = 20.dp
            val modifier = Modifier
                .alignLeadingOption(scope, leading, checkBoxSize)
                .clearAndSetSemantics {}
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Checkbox(
                    checked = leadingOption.isChecked,
                    onCheckedChange = leadingOption.onChecked,
                    modifier = Modifier.size(checkBoxSize),
                    enabled = leadingOption.onChecked != null,
                    colors = CheckboxDefaults.colors(
                        checkedColor = DesignTheme.colors.brandPrimaryRegular,
                        uncheckedColor = DesignTheme.colors.systemGrayscale50,
                        disabledColor = DesignTheme.colors.systemGrayscale30
                    )
                )
            }
        }
        is DsRowSpec.LeadingOption.Radio -> {
            val modifier = Modifier
                .alignLeadingOption(scope, leading, radioButtonSize)
                .clearAndSetSemantics {}
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                RadioButton(
                    selected = leadingOption.isChecked,
                    onClick = leadingOption.onClick ?: {},
                    modifier = Modifier.size(radioButtonSize),
                    enabled = leadingOption.onChecked != null,
                )
            }
        }
        else -> {}
    }
}

// Pads the leading option from the top so that the icon / checkbox / radioButton
// is centered on the middle of the first line of the text block.
private fun Modifier.alignLeadingOption(
    scope: RowScope,
    leading: DsRowSpec.Leading,
    leadingOptionSize: Dp
): Modifier =
    with(scope) {
        // composed is needed to read LocalDensity when converting the label line height from sp to
        // dp.
        composed {
            val labelLineHeight = with(LocalDensity.current) {
                leading.label.textStyle.value().lineHeight.toDp()
            }
            val fontMiddleHeight = labelLineHeight / 2f
            // The option is centred on the first text line. For example, a 24.dp line height,
            // 12.dp vertical padding and a 20.dp checkbox give 12 + 12 − 10 = 14.dp of top
            // padding.
            val optionTopPadding = (fontMiddleHeight + RowVerticalPadding) - (leadingOptionSize / 2f)
            this
                .align(Alignment.Top)
                .padding(top = optionTopPadding, end = 8.dp)
                .debugColor(Color.Red)
        }
    }

@Composable
private fun Trailing(trailing: DsRowSpec.Trailing, spec: DsRowSpec) {
    val horizontalArrangement = Arrangement.End
    Row(
        modifier = Modifier
            .trailingClickModifier(spec)
            .padding(start = SpaceBetweenTwoWidgets, end = RowHorizontalPadding)
            .layoutId(TrailingId)
            .debugColor(Color.DarkGray),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        val trailingLabel1 = trailing.label
        val trailingLabel2 = trailing.label2
        val trailingLabel3 = trailing.label3
        // The text column is only emitted when at least one trailing label exists, so an
        // option-only trailing part has no 12.dp vertical text padding.
        if (trailingLabel1 != null || trailingLabel2 != null || trailingLabel3 != null) {
            val modifier = Modifier
                .padding(vertical = RowVerticalPadding)
                .align(spec.verticalAlignment())
                .debugColor(Color.Red)
            val trailingTextModifier = if (!trailing.mergeDescendantsInSemantics) {
                modifier
            } else {
                modifier.semantics(
                    mergeDescendants = true,
                    properties = {}
                )
            }

            Column(
                modifier = trailingTextModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                trailingLabel1?.let {
                    RowTrailingText(it)
                }
                trailingLabel2?.let {
                    RowTrailingText(it)
                }
                trailingLabel3?.let {
                    RowTrailingText(it)
                }
            }
        }

        if (trailing.hasTrailingOptionWidget) {
            TrailingOption(
                scope = this,
                spec = spec,
                trailing = trailing
            )
        }
    }
}

@Composable
private fun TrailingOption(
    scope: RowScope,
    spec: DsRowSpec,
    trailing: DsRowSpec.Trailing,
) {
    Box(
        modifier = with(scope) {
            Modifier
                .padding(start = SpaceBetweenTwoWidgets)
                .align(Alignment.CenterVertically)
        }.debugColor(Color.Yellow),
        contentAlignment = Alignment.TopStart
    ) {
        when (val trailingOption = trailing.trailingOption) {
            is DsRowSpec.TrailingOption.Switch -> Switch(
                checked = trailingOption.isChecked,
                onCheckedChange = trailingOption.onChecked ?: {},
                modifier = Modifier.clearAndSetSemantics {},
                enabled = spec.isEnabled()
            )
            is DsRowSpec.TrailingOption.Icon -> IconBox(
                iconSlot = trailingOption.icon,
                color = DesignTheme.colors.systemGrayscale30,
                modifier = Modifier.size(IconSize)
            )
            else -> { /* no-op */ }
        }
    }
}

/**
 * Content is centred vertically only when there is a leading option and neither side has a second
 * or third label. Otherwise everything is top-aligned so the option lines up with the first text
 * line.
 */
private fun DsRowSpec.verticalAlignment() = leading.let {
    if (!it.hasLeadingOptionWidget || !it.hasOnlyFirstLine || !trailing.nullOrHasOnlyFirstLine) {
        Alignment.Top
    } else {
        Alignment.CenterVertically
    }
}

private val DsRowSpec.Leading.hasOnlyFirstLine: Boolean
    get() = label2 == null && label3 == null

private val DsRowSpec.Trailing?.nullOrHasOnlyFirstLine: Boolean
    get() = this == null || (label2 == null && label3 == null)

@Preview
@Composable
private fun RowSwitchPreview() {
    // State is held locally so the preview switch can be toggled in interactive mode.
    val (value, updateValue) = remember { mutableStateOf(true) }
    val row = RowBuilder(
        leadingLabelStyle = TextStyleSpec.bodyLarge1,
        trailingLabelStyle = TextStyleSpec.bodyLarge2
    ).run {
        leading(label = "Label 1")
        trailing(option = DsRowSpec.TrailingOption.Switch(
            isChecked = value,
            onChecked = { updateValue(it) },
        ))
        build(id = "")
    }
    DsRow(spec = row)
}

@Preview
@Composable
private fun RowPreview(
    @PreviewParameter(RowProvider::class)
    spec: DsRowSpec
) {
    DsRow(spec = spec)
}
