package com.instacart.design.compose.molecules

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.util.fastMap

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.ImageTabSpec
import com.instacart.design.compose.molecules.specs.TabMode
import com.instacart.design.compose.molecules.specs.TabsSpec
import com.instacart.design.compose.utils.into
import com.instacart.design.compose.utils.thenIf

private val IndicatorHeight = 2.dp
private val TabGap = 8.dp
private val TabContainerVerticalPadding = 12.dp
/**
 * Each tab carries half a gap of space on either side, so subtracting that half gap keeps the
 * outer tab edges on the keyline.
 */
private val TabContainerHorizontalPadding = keyline - (TabGap / 2)

private val ScrollableTabMinWidth = 72.dp
private val ScrollableTabMaxWidth = 264.dp

@Composable
fun Tabs(
    spec: TabsSpec<*>,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = TabContainerVerticalPadding
) {
    val scrollState = rememberScrollState()
    val wrappedModifier = modifier
        .selectableGroup()
        .padding(horizontal = TabContainerHorizontalPadding, vertical = 0.dp)
        .padding(
            start = 0.dp,
            top = TabContainerVerticalPadding,
            end = 0.dp,
            bottom = bottomPadding
        )
        .thenIf(spec.mode == TabMode.Scrollable) {
            // The scroll modifier comes after the padding, so the padding stays fixed and only the
            // tab row inside it scrolls.
            horizontalScroll(scrollState)
        }

    Box(
        modifier = wrappedModifier,
    ) {
        SubcomposeLayout(modifier = Modifier.fillMaxWidth()) { constraints ->
            val tabs = subcompose(TabSlots.Tabs) {
                when (spec) {
                    is TabsSpec.ImageTabs -> {
                        spec.tabs.fastForEachIndexed { index, tab ->
                            Tab(
                                label = tab.label,
                                selected = index == spec.selectedTabIndex,
                                onClick = index.into(spec.onTabClick),
                                image = tab.image,
                            )
                        }
                    }
                    is TabsSpec.TextTabs -> {
                        spec.tabs.fastForEachIndexed { index, tab ->
                            Tab(
                                label = tab,
                                selected = index == spec.selectedTabIndex,
                                onClick = index.into(spec.onTabClick),
                            )
                        }
                    }
                }
            }

            // Fixed mode forces every tab to one exact width, while scrollable mode lets each tab
            // size itself between 72dp and 264dp.
            val (minTabWidth, maxTabWidth) = when (spec.mode) {
                TabMode.Fixed -> {
                    // Splits the available width evenly and removes one gap per tab. For example,
                    // 360px across 3 tabs with an 8px gap gives 120 - 8 = 112px each. An empty tab
                    // list divides by zero here.
                    val tabWidth = ((constraints.maxWidth / tabs.size) - TabGap.roundToPx())
                    tabWidth to tabWidth
                }
                TabMode.Scrollable -> {
                    ScrollableTabMinWidth.roundToPx() to ScrollableTabMaxWidth.roundToPx()
                }
            }

            // Fixed mode fills the incoming width, and scrollable mode replaces this value with
            // the content width below.
            var tabRowWidth = constraints.maxWidth
            val tabPlaceables = tabs.fastMap {
                it.measure(constraints.copy(minWidth = minTabWidth, maxWidth = maxTabWidth))
            }
            // The row takes the height of the tallest tab, or 0 when there are no tabs.
            val tabRowHeight = tabPlaceables.maxByOrNull { it.height }?.height ?: 0

            if (spec.mode == TabMode.Scrollable) {
                // Content width is the sum of the tab widths plus one full gap per tab. For
                // example, three 100px tabs with an 8px gap give 300 + 24 = 324px.
                tabRowWidth = tabPlaceables.sumOf { it.width } + ((tabPlaceables.size) * TabGap.roundToPx())
            }

            val tabPositions = List(tabs.size) { index ->
                val tabWidth = tabPlaceables[index].width.toDp()
                // Mirrors the pixel placement below in Dp so the indicator lines up with its tab:
                // half a gap, then each earlier tab with its gap. For example, with an 8dp gap and
                // 112dp tabs, index 2 starts at 4 + 240 = 244dp.
                val left = (TabGap / 2) + (TabGap * index) + tabPlaceables.take(index).sumOf { it.width }.toDp()
                TabPosition(left = left, width = tabWidth)
            }

            layout(tabRowWidth, tabRowHeight) {
                // Start from left side
                val gapPx = TabGap.roundToPx()
                tabPlaceables.forEachIndexed { index, tabPlaceable ->
                    val x = ((gapPx / 2) + tabPlaceables.take(index).sumOf { it.width + gapPx })
                    tabPlaceable.placeRelative(x = x, y = 0)
                }

                // The indicator is subcomposed during placement because it needs tabPositions. It
                // is measured at the full row height so its BottomStart alignment pins it to the
                // bottom edge.
                subcompose(TabSlots.Indicator) {
                    // selectedTabIndex must be a valid index into the tabs, or this lookup throws.
                    Indicator(Modifier.tabIndicatorOffset(tabPositions[spec.selectedTabIndex]))
                }.fastForEach { indicatorMeasurable ->
                    indicatorMeasurable
                        .measure(
                            Constraints(minHeight = tabRowHeight, maxHeight = tabRowHeight)
                        )
                        .placeRelative(x = 0, y = 0)
                }
            }
        }
    }
}

internal fun Modifier.tabIndicatorOffset(
    currentTabPosition: TabPosition
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "currentTabPosition"
        value = currentTabPosition
    }
) {
    val tabWidth = currentTabPosition.width
    // Only the left edge animates, over 250ms. The width switches immediately to the new tab's
    // width.
    val leftOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // Fills the row and then wraps to the bottom-start corner, so the offset is measured from the
    // row's left edge.
    fillMaxWidth()
        .wrapContentSize(align = Alignment.BottomStart)
        .offset(x = leftOffset)
        .width(tabWidth)
}

@Composable
internal fun Indicator(
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .fillMaxWidth()
            .height(IndicatorHeight)
            .clip(RoundedCornerShape(IndicatorHeight / 2))
            .background(color = DesignTheme.colors.systemGrayscale70)
    )
}

@PreviewTab
@Composable
private fun TabsPreview() {
    val selectedTab = remember { mutableStateOf(0) }
    Tabs(
        spec = TabsSpec.TextTabs(
            tabs = listOf("Tab 1".toTextSpec(), "Tab 2".toTextSpec()),
            selectedTabIndex = selectedTab.value,
            onTabClick = { index -> selectedTab.value = index }
        )
    )
}

@PreviewTab
@Composable
private fun ImageTabsPreview() {
    val selectedTab = remember { mutableStateOf(0) }
    Tabs(
        spec = TabsSpec.ImageTabs(
            tabs = List(8) { ImageTabSpec(image = TabImage(), label = "Tab 1".toTextSpec()) },
            selectedTabIndex = selectedTab.value,
            onTabClick = { index -> selectedTab.value = index },
            mode = TabMode.Scrollable,
        )
    )
}

@PreviewTab
@Composable
private fun ImageTabsWithoutLabelsPreview() {
    val selectedTab = remember { mutableStateOf(0) }
    Tabs(
        spec = TabsSpec.ImageTabs(
            tabs = List(8) { ImageTabSpec(image = TabImage(), label = null) },
            selectedTabIndex = selectedTab.value,
            onTabClick = { index -> selectedTab.value = index },
            mode = TabMode.Scrollable,
        )
    )
}
