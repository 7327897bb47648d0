package com.instacart.design.compose.organisms

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.R
import com.instacart.design.compose.ScreenTouchManager
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.ElevationLow as elevationLow
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.organisms.specs.SmallStepperSpec
import com.instacart.design.compose.organisms.stepper.Counter
import com.instacart.design.compose.organisms.stepper.QuantityTypePicker
import com.instacart.design.compose.organisms.stepper.WarningLabel
import com.instacart.design.compose.organisms.stepper.formatQuantity

import java.math.BigDecimal

/**
 * The pill shape uses half the circle size as its corner radius, so a 36dp-tall stepper has fully
 * rounded ends.
 */
private val CircleSize = 36.dp
private val StepperShape = RoundedCornerShape(CircleSize / 2)
private val Elevation = elevationLow
private val LegacyStepperShape = RoundedCornerShape(8.dp)
private val LegacyBorderStroke = BorderStroke(1.dp, systemGrayscale30)
private val LegacyElevation = 0.dp

@Composable
fun SmallStepper(spec: SmallStepperSpec, modifier: Modifier = Modifier) {
    // The target state is true only for a collapsed Legacy stepper. That state animates toward
    // LegacyElevation (0dp), and every other state animates toward elevationLow.
    val transition = updateTransition(
        targetState =
        spec is SmallStepperSpec.Collapsed && spec.style == SmallStepperSpec.Style.Legacy,
        label = "SmallStepper elevation transition"
    )
    val density = LocalDensity.current

    // The elevation is animated in pixels because graphicsLayer takes its shadow elevation as a
    // float in px.
    val elevation by transition.animateFloat(
        label = "SmallStepper elevation animation"
    ) { hasElevation ->
        with(density) { if (hasElevation) LegacyElevation.toPx() else Elevation.toPx() }
    }

    val style = spec.style
    val shape =
        when (style) {
            SmallStepperSpec.Style.Legacy -> LegacyStepperShape
            is SmallStepperSpec.Style.IDS -> StepperShape
        }

    // The coordinates are filled in by onGloballyPositioned on the outer Box and read later by the
    // touch listener, so the Ref has to survive recomposition.
    val coordinatesRef = remember { Ref<LayoutCoordinates>() }

    val stateLabel = stateLabelFor(spec)

    // The semantics, shadow, border, click, background and size modifiers are applied from the
    // outside in, so the ripple and the background are both clipped by the graphicsLayer shape.
    Box(
        modifier = modifier
            .semantics { stateDescription = stateLabel }
            .graphicsLayer(shadowElevation = elevation, shape = shape, clip = true)
            .let {
                // Only the Legacy style draws a 1dp gray border, and it uses the same 8dp shape as
                // the clip.
                when (style) {
                    SmallStepperSpec.Style.Legacy ->
                        it.border(LegacyBorderStroke, LegacyStepperShape)
                    else -> it
                }
            }
            .onGloballyPositioned { coordinatesRef.value = it }
            .click(spec)
            .background(
                color = when (style) {
                    is SmallStepperSpec.Style.IDS -> style.backgroundColor.value()
                    SmallStepperSpec.Style.Legacy -> surfaceColor()
                },
                shape = shape
            )
            .stepperSize(spec)
            .animateContentSize(),
        contentAlignment = Alignment.Center
    ) {
        when (spec) {
            is SmallStepperSpec.Collapsed -> CollapsedStepper(collapsed = spec)
            is SmallStepperSpec.Expanded -> ExpandedStepper(
                expanded = spec,
                coordinates = coordinatesRef
            )
            is SmallStepperSpec.Text -> TextStepper(spec)
        }
    }
}

@Composable
private fun CollapsedStepper(collapsed: SmallStepperSpec.Collapsed) {
    // A quantity of zero shows an add icon instead of the formatted quantity.
    if (collapsed.quantity.isZero()) {
        val color = when (val style = collapsed.style) {
            SmallStepperSpec.Style.Legacy -> DesignTheme.colors.systemGrayscale70
            is SmallStepperSpec.Style.IDS -> style.iconColor.value()
        }
        Icon(Icons.Add, null, tint = color)
    } else {
        val color = when (val style = collapsed.style) {
            SmallStepperSpec.Style.Legacy -> DesignTheme.colors.systemGrayscale70
            is SmallStepperSpec.Style.IDS -> style.collapsedTextColor.value()
        }
        Text(
            text = formatQuantity(collapsed.quantity, collapsed.unit).toTextSpec(),
            modifier = Modifier
                .padding(horizontal = if (collapsed.unit.isNullOrEmpty()) 6.dp else 12.dp)
                .padding(top = 4.dp, bottom = 6.dp),
            style = TextStyleSpec.bodyLarge1,
            color = color,
            textAlign = TextAlign.Center,
            lineHeight = TextUnit.Unspecified
        )
    }
}

@Composable
private fun TextStepper(text: SmallStepperSpec.Text) {
    val textSpec = when (val style = text.style) {
        is SmallStepperSpec.Style.IDS ->
            TextStyleSpec.bodyMedium1.copy(color = style.expandedTextColor)
        SmallStepperSpec.Style.Legacy -> TextStyleSpec.bodyMedium1
    }

    Text(
        text = text.text,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(top = 4.dp, bottom = 6.dp),
        style = textSpec,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun ExpandedStepper(
    expanded: SmallStepperSpec.Expanded,
    coordinates: Ref<LayoutCoordinates>
) {
    // Listen to any outside touches while stepper is expanded
    val manager = expanded.screenTouchManager
    // The outside-touch listener is only installed when a manager is supplied; otherwise the
    // expanded stepper collapses only through its own semantics click.
    if (manager != null) {
        // Keyed on the manager, so the effect subscribes again whenever a different manager
        // instance is passed in.
        DisposableEffect(manager) {
            val subscription = manager.subscribe(
                ScreenTouchManager.Listener { touch ->
                    val bounds = coordinates.value?.boundsInWindow()
                    // A touch collapses the stepper only when it lands outside the stepper's
                    // window bounds. Before the first layout pass the bounds are null, so no touch
                    // triggers a collapse.
                    if (bounds != null && !bounds.contains(touch)) expanded.onTouchOutsidePickerBounds?.invoke()
                }
            )
            onDispose { subscription.unsubscribe() }
        }
    }

    Layout(
        content = {
            Counter(spec = expanded)
            expanded.quantityTypePicker?.let { QuantityTypePicker(it) } // picker row part
            expanded.warningLabel?.let {
                // warning label, shown only when one is given
                val warningColor = when (val style = expanded.style) {
                    is SmallStepperSpec.Style.IDS -> style.expandedTextColor.value()
                    SmallStepperSpec.Style.Legacy -> DesignTheme.colors.systemGrayscale70
                }
                WarningLabel(label = it, textColor = warningColor)
            }
        },
        measurePolicy = { measurables, constraints ->
            columnWithEqualWidthRows(measurables, constraints)
        }
    )
}

/**
 * Measure policy that makes all rows have equal width - the largest maximum intrinsic width
 * of the given children, coerced into the incoming constraints
 * (see [com.instacart.design.compose.organisms.stepper.Counter]). Given order of children
 * is treated as order of rows.
 */
private fun MeasureScope.columnWithEqualWidthRows(
    children: List<Measurable>,
    constraints: Constraints
): MeasureResult {
    // Each child reports the width it wants for the incoming max height, and the widest one sets
    // the column width; with no children the width starts at zero before being coerced into the
    // constraints.
    val maxIntrinsicWidth =
        children.map { it.maxIntrinsicWidth(constraints.maxHeight) }.maxOrNull() ?: 0

    // If the constraints are tighter than the content, the width is clamped. For example, a 135dp
    // parent with fillMaxWidth fixes min and max at 135dp, so every row is measured at exactly
    // that width.
    val containerFinalWidth = maxIntrinsicWidth.coerceIn(constraints.minWidth, constraints.maxWidth)

    // Min and max width are set to the same value so that every row, including the picker and the
    // warning label, is forced to one shared width while the height limits stay as given.
    val finalChildWidthConstraint = constraints.copy(
        minWidth = containerFinalWidth,
        maxWidth = containerFinalWidth
    )

    val placeables = children.map { it.measure(finalChildWidthConstraint) }
    // The column's height is the sum of all row heights, and rows are stacked top to bottom in the
    // order they were given, with no spacing between them.
    val containerFinalHeight = placeables.sumBy { it.height }

    return layout(containerFinalWidth, containerFinalHeight) {
        var y = 0
        placeables.forEach {
            it.place(0, y)
            y += it.height
        }
    }
}


/**
 * compareTo is used instead of equals so that values with different scales, such as 0 and 0.00,
 * still count as zero.
 */
private fun BigDecimal.isZero() = BigDecimal.ZERO.compareTo(this) == 0

/**
 * composed is needed because the ripple, the interaction source and the string resource must be
 * remembered or read inside composition.
 */
private fun Modifier.click(spec: SmallStepperSpec): Modifier = composed {
    val rippleIndication = rememberRipple()
    val interactionSource = remember { MutableInteractionSource() }

    when (spec) {
        is SmallStepperSpec.Collapsed -> {
            clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClickLabel = labelFor(spec.itemName, spec.quantity, spec.context),
                role = Role.Button,
                onClick = spec.onClick
            )
        }
        is SmallStepperSpec.Text -> {
            clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClickLabel = spec.onClickLabel?.value()?.text,
                role = Role.Button,
                onClick = spec.onClick
            )
        }
        is SmallStepperSpec.Expanded -> {
            val collapseLabel = stringResource(R.string.cp_collapse)
            // The expanded stepper gets no clickable modifier, so its child controls stay
            // interactive. It only exposes a collapse action to accessibility services, and that
            // action reports itself as handled.
            semantics(mergeDescendants = false) {
                onClick(label = collapseLabel) {
                    spec.onTouchOutsidePickerBounds?.invoke()
                    true
                }
            }
        }
    }
}

@Composable
fun labelFor(itemName: String, quantity: BigDecimal, context: SmallStepperSpec.Context): String {
    // The label depends on both the quantity and the context. A zero quantity gives an "add to"
    // label, and any other quantity gives an "adjust quantity" label, each formatted with the item
    // name.
    return if (quantity.isZero()) {
        val res = when (context) {
            SmallStepperSpec.Context.Cart -> R.string.cp_add_to_cart
            SmallStepperSpec.Context.Order -> R.string.cp_add_to_order
        }
        stringResource(res, itemName)
    } else {
        val res = when (context) {
            SmallStepperSpec.Context.Cart -> R.string.cp_in_cart_adjust_qty
            SmallStepperSpec.Context.Order -> R.string.cp_in_order_adjust_qty
        }
        stringResource(res, itemName)
    }
}

@Composable
fun stateLabelFor(spec: SmallStepperSpec): String {
    // Text steppers get an empty state description because they have no collapsed or expanded
    // state.
    return when (spec) {
        is SmallStepperSpec.Collapsed -> stringResource(R.string.cp_collapsed)
        is SmallStepperSpec.Expanded -> stringResource(R.string.cp_expanded)
        is SmallStepperSpec.Text -> ""
    }
}

/**
 * Collapsed and Text steppers are at least a 36dp circle, while expanded ones are sized by their
 * rows.
 */
private fun Modifier.stepperSize(spec: SmallStepperSpec) =
    when (spec) {
        is SmallStepperSpec.Collapsed, is SmallStepperSpec.Text ->
            sizeIn(minWidth = CircleSize, minHeight = CircleSize)
        else -> this
    }

@Preview
@Composable
private fun StepperPreview() {
    SmallStepper(
        SmallStepperSpec.Collapsed(
            quantity = BigDecimal.ZERO,
            unit = null,
            onClick = {},
            itemName = "cookie",
            context = SmallStepperSpec.Context.Cart
        )
    )
}

@Preview
@Composable
private fun StepperLegacyPreview() {
    SmallStepper(
        SmallStepperSpec.Collapsed(
            style = SmallStepperSpec.Style.Legacy,
            quantity = BigDecimal.ZERO,
            unit = null,
            onClick = {},
            itemName = "cookie",
            context = SmallStepperSpec.Context.Cart
        )
    )
}

@Preview
@Composable
private fun StepperTextPreview() {
    SmallStepper(
        SmallStepperSpec.Text(
            text = "Strawberry".toTextSpec(),
            onClick = {}
        )
    )
}

@Preview
@Composable
private fun StepperPreviewExpanded() {
    SmallStepper(
        SmallStepperSpec.Expanded(
            2.0.toBigDecimal(),
            "lbs",
            false,
            onQuantityPickerChange = {},
            onTouchOutsidePickerBounds = {}
        )
    )
}

@Preview
@Composable
private fun StepperLegacyPreviewExpanded() {
    SmallStepper(
        SmallStepperSpec.Expanded(
            2.0.toBigDecimal(),
            "lbs",
            false,
            style = SmallStepperSpec.Style.Legacy,
            onQuantityPickerChange = {},
            onTouchOutsidePickerBounds = {}
        )
    )
}

@Preview
@Composable
private fun StepperPreviewExpandedWithPills() {
    SmallStepper(
        SmallStepperSpec.Expanded(
            2.0.toBigDecimal(),
            "lbs",
            false,
            quantityTypePicker = SmallStepperSpec.QuantityTypePicker(
                startType = PillSpec(
                    label = "Strawberry".toTextSpec(),
                    onClick = {},
                    selected = true
                ),
                endType = PillSpec(
                    label = "Strawberry".toTextSpec(),
                    onClick = {},
                    selected = false
                )
            ),
            onQuantityPickerChange = {},
            onTouchOutsidePickerBounds = {}
        )
    )
}

@Preview
@Composable
private fun StepperPreviewExpandedWithPillsConstrained() {
    val spec = SmallStepperSpec.Expanded(
        2.0.toBigDecimal(),
        "lbs",
        false,
        quantityTypePicker = SmallStepperSpec.QuantityTypePicker(
            startType = PillSpec(
                label = "Strawberry".toTextSpec(),
                onClick = {},
                selected = true
            ),
            endType = PillSpec(
                label = "Strawberry".toTextSpec(),
                onClick = {},
                selected = false
            )
        ),
        onQuantityPickerChange = {},
        onTouchOutsidePickerBounds = {}
    )

    // This preview constrains the stepper to 135dp so the equal-width measure policy is shown
    // under a tight maximum width.
    Box(modifier = Modifier.width(135.dp), contentAlignment = Alignment.TopStart) {
        SmallStepper(spec = spec, modifier = Modifier.fillMaxWidth())
    }
}
