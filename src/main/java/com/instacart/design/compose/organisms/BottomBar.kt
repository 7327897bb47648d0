package com.instacart.design.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.ElevationHigh as elevationHigh
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.labelMedium
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.BottomBarTabSpec
import com.instacart.design.compose.utils.TransitionUtils

private val MaximumNumberOfTabsAllowed = 5
private val BottomNavigationHeight = 56.dp
private val SpaceBetweenTabs = 4.dp
private val IconSize = 24.dp

/**
 * Bottom navigation bar for the primary destinations of the application (at most 5 tabs are shown)
 */
@Composable
fun BottomBar(tabs: List<BottomBarTabSpec>, modifier: Modifier = Modifier) {
    // Modifier order matters: the shadow is drawn outside before clipping, so it stays visible;
    // background and clip come next, then keyline and navigation-bar insets are applied inside the
    // coloured area, so the surface extends under the system bar.
    Row(
        modifier = modifier
            .shadow(elevationHigh, clip = false)
            .background(surfaceColor())
            .clipToBounds()
            .padding(horizontal = keyline)
            .navigationBarsPadding()
            .fillMaxWidth()
            .height(BottomNavigationHeight)
            .selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(SpaceBetweenTabs),
        verticalAlignment = Alignment.Top
    ) {
        // Tabs past the fifth are dropped silently, with no error; an empty list leaves an empty
        // bar of full height.
        tabs
            .take(MaximumNumberOfTabsAllowed)
            .forEach { tab ->
                Tab(tab)
            }
    }
}

@Composable
private fun RowScope.Tab(spec: BottomBarTabSpec) {

    // An unbounded ripple spreads past the tab's box, but the bar's clipToBounds keeps it from
    // drawing outside the bar.
    val indication = rememberRipple(
        bounded = false,
        color = DesignTheme.colors.systemGrayscale70
    )

    // The remembered source keeps the ripple state across recompositions; a new one on each pass
    // would cut a press animation short.
    val source = remember { MutableInteractionSource() }

    val tabColor = TransitionUtils.animateSelectionColor(
        label = "tab color",
        selected = spec.selected,
        selectedColor = selectedTintColor(),
        unselectedColor = DesignTheme.colors.systemGrayscale50
    )

    // With weight(1f) every shown tab gets an equal share of the width left after the 4dp gaps,
    // whatever the label length.
    Box(
        modifier = Modifier
            .selectable(
                selected = spec.selected,
                interactionSource = source,
                indication = indication,
                role = Role.Tab,
                onClick = spec.onClick
            )
            .weight(1f),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            IconBox(
                modifier = Modifier.size(IconSize),
                iconSlot = spec.icon,
                color = tabColor
            )

            val textStyle = labelMedium.copy(color = tabColor)
            // Labels are held to one line, so a long label is cut rather than growing the fixed
            // 56dp bar.
            BasicText(
                text = spec.label,
                style = textStyle,
                maxLines = 1
            )
        }
    }
}

/**
 * The selected tint depends on the theme; in dark mode it equals the ripple colour,
 * systemGrayscale70.
 */
@Composable
private fun selectedTintColor(): Color {
    return if (DesignTheme.isLight) {
        DesignTheme.colors.brandPrimaryRegular
    } else {
        DesignTheme.colors.systemGrayscale70
    }
}
