package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun TopNavigation(
  header: TopNavigationHeader,
  modifier: Modifier = Modifier,
  progress: MutableState<Float> = remember { mutableStateOf(0f) },
  contentPadding: PaddingValues = PaddingValues(0.dp),
  content: @Composable (PaddingValues) -> Unit,
) {
  val collapsedTopBarHeight = remember { mutableStateOf(0) }
  val expandedTopBarHeight = remember { mutableStateOf(0) }
  val navigationBarHeight = rememberInsetsPaddingValues(LocalWindowInsets.current.navigationBars, applyBottom = true)
    .calculateBottomPadding()

  val nestedScrollConnection = remember {
    object : NestedScrollConnection {
      override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // Collapsibility is re-checked on every event because both heights are rewritten on each
        // measure pass.
        return if (isHeaderCollapsible(collapsedTopBarHeight, expandedTopBarHeight)) {
          onPreScrollForCollapsibleHeader(delta)
        } else {
          onPreScrollForStaticHeader(delta)
        }
      }

      private fun onPreScrollForCollapsibleHeader(delta: Float): Offset {
        if (delta >= 0) {
          // Ignore scrolling up when collapsing
          return Offset.Zero
        }

        return onScrollDown(delta) // update the scroll progress and toolbar when scrolling down, otherwise ignore
      }

      private fun onPreScrollForStaticHeader(delta: Float): Offset {
        // A header that cannot collapse still reports progress 1 when scrolling down and 0 when
        // scrolling up, so callers reading progress see a consistent state.
        if (delta < 0) {
          progress.value = 1f
        }
        return Offset.Zero
      }

      override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        return if (isHeaderCollapsible(collapsedTopBarHeight, expandedTopBarHeight)) {
          onPostScrollForCollapsibleHeader(delta)
        } else {
          onPostScrollForStaticHeader(delta)
        }
      }

      private fun onPostScrollForCollapsibleHeader(delta: Float): Offset {
        if (delta <= 0) {
          // Scrolling down when collapsing if nested scroll child has consumed all scroll
          return onScrollDown(delta)
        }

        // Scrolling up when expanding
        val scrollRange = expandedTopBarHeight.value - collapsedTopBarHeight.value
        val scrollProgress = progress.value * scrollRange

        // Scrolling up shrinks the collapse offset; it stops at 0 (fully expanded) and any
        // leftover delta is passed on unconsumed.
        val newScrollProgress = (scrollProgress - delta).coerceAtLeast(0f)
        // Division is safe here because this path only runs when expanded height exceeds collapsed
        // height, so scrollRange is positive.
        progress.value = newScrollProgress / scrollRange

        val consumed = scrollProgress - newScrollProgress

        return Offset(0f, consumed)
      }

      private fun onPostScrollForStaticHeader(delta: Float): Offset {
        if (delta > 0f) {
          progress.value = 0f
        }
        return Offset.Zero
      }

      private fun onScrollDown(delta: Float): Offset {
        val scrollRange = expandedTopBarHeight.value - collapsedTopBarHeight.value
        val scrollRangeFloat = (expandedTopBarHeight.value - collapsedTopBarHeight.value).toFloat()
        val scrollProgress = progress.value * scrollRangeFloat

        // Delta is rounded to whole pixels and capped at the full range, so progress never exceeds
        // 1. Example: range 100, progress 0.9 (offset 90), delta -25 gives offset 100 and consumes
        // only 10.
        val newScrollProgress = (scrollProgress + abs(delta).roundToInt())
          .coerceAtMost(scrollRange.toFloat())

        progress.value = newScrollProgress / scrollRangeFloat

        val consumed = newScrollProgress - scrollProgress
        // Negated because downward content scroll arrives as a negative y; returning the consumed
        // amount with the same sign tells the parent how much the header took.
        return Offset(0f, -consumed)
      }
    }
  }

  SubcomposeLayout(modifier.fillMaxSize()) { constraints ->
    // Full size of the layout, and constraints without minimum width and height for the slots
    val totalWidth = constraints.maxWidth
    val totalHeight = constraints.maxHeight
    val looseConstraints = constraints.copy(
      minWidth = 0,
      minHeight = 0
    )

    val collapsedTopBarPlaceables = subcompose(TopNavSlots.TopBarCollapsed) {
      header.Header(1f)
    }.map { it.measure(looseConstraints) }

    // Measuring at progress 1 and 0 gives the two ends of the range; an empty slot counts as
    // height 0, which makes the header non-collapsible.
    collapsedTopBarHeight.value = collapsedTopBarPlaceables.maxByOrNull { it.height }?.height ?: 0

    val expandedTopBarPlaceables = subcompose(TopNavSlots.TopBarExpanded) {
      header.Header(0f)
    }.map { it.measure(looseConstraints) }

    expandedTopBarHeight.value = expandedTopBarPlaceables.maxByOrNull { it.height }?.height ?: 0

    val animatedTopBarPlaceables = subcompose(TopNavSlots.TopBarCurrent) {
      header.Header(progress.value)
    }.map { it.measure(looseConstraints) }

    val topBarHeight = animatedTopBarPlaceables.maxByOrNull { it.height }?.height ?: 0

    // Compose and measure the Box slot with given constraints
    val contentPlaceables = subcompose(TopNavSlots.Content) {
      Box(
        Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart,
      ) {
        // Content padding follows the current animated header height, so content moves as the
        // header collapses.
        content(TopNavigationPadding(topBarHeight.toDp(), navigationBarHeight, contentPadding))
      }
    }.map { it.measure(looseConstraints) }

    // Think of Layout as a View and placeables as its children.
    layout(totalWidth, totalHeight) {
      // Place children in the parent layout
      contentPlaceables.forEach { it.placeRelative(0, 0) }
      // Placed after the content so the header is drawn above it at the same origin.
      animatedTopBarPlaceables.forEach { it.placeRelative(0, 0) }
    }
  }
}

/**
 * Equal heights mean a zero scroll range, which would divide by zero in the progress maths.
 */
private fun isHeaderCollapsible(
  collapsedHeight: MutableState<Int>,
  expandedHeight: MutableState<Int>,
): Boolean = collapsedHeight.value < expandedHeight.value
