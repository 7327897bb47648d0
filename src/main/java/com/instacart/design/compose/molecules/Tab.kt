package com.instacart.design.compose.molecules

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.utils.TransitionUtils
import kotlinx.coroutines.launch

/**
 * This is the fixed height of a text-only tab. Image tabs wrap their content instead.
 */
private val TabTextHeight = 40.dp

/**
 * This is a lower bound only. A longer label widens the tab until the parent's constraints stop
 * it, and then it ellipsizes.
 */
private val TabTextMinWidth = 48.dp

/**
 * This caps both the width and the height of a tab image.
 */
private val TabImageSize = 55.dp

/**
 * A selected tab rounds only its top corners, so its ripple's bottom edge stays square; an
 * unselected tab rounds all four.
 */
private val RippleShapeSelected = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
private val RippleShape = RoundedCornerShape(8.dp)

/**
 * A text-only tab passes no image, so it gets the fixed 40dp height and the medium text styles.
 */
@Composable
fun Tab(
    label: TextSpec,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // This is the same as the image overload with the image left null.
    TabInternal(
        label = label,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource
    )
}

/**
 * Here the label may be null, giving an image-only tab; the other overload always has text and
 * never an image.
 */
@Composable
fun Tab(
    label: TextSpec?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    image: ContentSlot,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    TabInternal(
        label = label,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        image = image,
        interactionSource = interactionSource
    )
}

/**
 * Both public overloads end up here. Through them, a null label only ever comes with an image, so
 * every tab shows something.
 */
@Composable
private fun TabInternal(
    label: TextSpec?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    image: ContentSlot? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource
) {
    val indication = rememberRipple()

    // The requester is remembered so that the modifier it is attached to and the scroll request
    // below share the same instance across recompositions.
    val requester = remember { BringIntoViewRequester() }
    // This scope belongs to the tab's composition and is cancelled only when the tab leaves it,
    // not when the effect below ends.
    val coroutineScope = rememberCoroutineScope()

    val textColor = DesignTheme.colors.systemGrayscale70
    val baseColor = DesignTheme.colors.systemGrayscale50

    if (selected) {
        // Keyed on selected, so the scroll request fires once each time the tab turns selected,
        // not on every recomposition; the branch around it means deselecting leaves the effect and
        // starts nothing.
        LaunchedEffect(selected) {
            // The scroll is launched in the outer scope rather than the effect's own. Deselecting
            // the tab before the scroll finishes cancels the effect but not the scroll.
            coroutineScope.launch { requester.bringIntoView() }
        }
    }

    // The label and the selection color are read through LocalContentColor, so the text animates
    // between grayscale 50 and 70 instead of switching at once.
    TabTransition(selectedColor = textColor, baseColor = baseColor, selected = selected) {
        // todo extract as shape
        val shape = if (selected) {
            RippleShapeSelected
        } else {
            RippleShape
        }

        // Order matters: the clip comes before selectable, so the ripple is cut to the tab shape,
        // and bringIntoViewRequester comes last, so the area brought into view includes the size
        // and bottom padding set above.
        val modifier = modifier
            .clip(shape)
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Tab,
                onClick = onClick
            )
            .then(
                if (image != null) {
                    // Image tabs size to their content; text-only tabs are fixed at 40dp high and
                    // at least 48dp wide, so a short label still gives a usable touch target.
                    Modifier.wrapContentHeight().wrapContentWidth()
                } else {
                    Modifier.height(TabTextHeight).widthIn(min = TabTextMinWidth)
                }
            )
            .run {
                if (image != null) {
                    // Bottom padding only for image tabs; text tabs rely on their fixed height and
                    // get none.
                    this.padding(bottom = 12.dp)
                } else {
                    this
                }
            }
            .bringIntoViewRequester(requester)

        // todo update to padding spec
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Image tabs always use the small body style, whatever the selection; text-only tabs
            // show selection by a style change as well as by color.
            val textStyle = if (image != null) {
                TextStyleSpec.bodySmall1
            } else if (selected) {
                TextStyleSpec.bodyMedium1
            } else {
                TextStyleSpec.bodyMedium2
            }

            image?.run {
                // The image is capped at 55dp on each side but may be smaller; it is never
                // stretched up to that size.
                ContentBox(
                    contentSlot = image,
                    modifier = Modifier
                        .sizeIn(maxWidth = TabImageSize, maxHeight = TabImageSize),
                    contentAlignment = Alignment.Center
                )
            }

            // The 2dp gap appears only when both an image and a label are shown, so a tab with
            // just one of them gets no stray spacing.
            if (image != null && label != null) {
                Spacer(modifier = Modifier.height(2.dp))
            }

            if (label != null) {
                // The label stays on one line and ends in an ellipsis when too wide, so every tab
                // in a row keeps the same height.
                Text(
                    label,
                    style = textStyle.copy(
                        color = ColorSpec.fromColor(LocalContentColor.current),
                        textAlign = TextAlign.Center
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * This animates the content colour towards the selected or unselected target and provides it as
 * LocalContentColor, where the label reads it through ColorSpec.fromColor.
 */
@Composable
private fun TabTransition(
    selectedColor: Color,
    baseColor: Color,
    selected: Boolean,
    content: @Composable () -> Unit
) {
    val color = TransitionUtils.animateSelectionColor(
        label = "tab text color",
        selected = selected,
        selectedColor = selectedColor,
        unselectedColor = baseColor,
    )
    CompositionLocalProvider(LocalContentColor provides color, content = content)
}

/**
 * Clicking toggles the local state, so the interactive preview shows both selection states and the
 * colour animation.
 */
@Composable
@Preview
private fun TabPreview() {
    val isSelected = remember { mutableStateOf(true) }
    Tab(
        label = "Tab".toTextSpec(),
        selected = isSelected.value,
        onClick = {
            isSelected.value = !isSelected.value
        }
    )
}

@Composable
@Preview
private fun ImageTabPreview() {
    // This has both a label and an image, so the preview also shows the 2dp spacer, the bottom
    // padding and the small body style.
    val isSelected = remember { mutableStateOf(true) }
    Tab(
        label = "Tab".toTextSpec(),
        selected = isSelected.value,
        onClick = {
            isSelected.value = !isSelected.value
        },
        image = TabImage()
    )
}
