package com.instacart.enterprise.navigation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.labelMedium
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.rememberRipple

private const val MaximumNumberOfTabsAllowed = 5

private val BottomNavigationHeight = 56.dp

private val SpaceBetweenTabs = 4.dp

private val IconSize = 24.dp

@Composable
fun BottomBar(
    tabs: List<NavigationTabSpec>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .shadow(ElevationHigh, clip = false)
            .background(color = surfaceColor())
            .clipToBounds()
            .padding(horizontal = Keyline)
            .fillMaxWidth()
            .height(BottomNavigationHeight)
            .selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(SpaceBetweenTabs),
        verticalAlignment = Alignment.Top
    ) {
        // Tabs past the fifth are dropped without notice, so the sixth and later specs never
        // appear and their onClick can never fire.
        tabs.take(MaximumNumberOfTabsAllowed).forEach {
            Tab(tabSpec = it)
        }
    }
}

@Composable
private fun RowScope.Tab(tabSpec: NavigationTabSpec) {
    val ripple = rememberRipple(bounded = false, color = Color(0xFF343538))
    val interactionSource = remember { MutableInteractionSource() }
    val color = TransitionUtils.animateSelectionColor(
        label = "tab color",
        selected = tabSpec.selected,
        selectedColor = selectedTintColor(),
        unselectedColor = Color(0xff000000)
    )
    Box(
        modifier = Modifier
            .selectable(
                selected = tabSpec.selected,
                interactionSource = interactionSource,
                indication = ripple,
                role = Role.Tab,
                onClick = tabSpec.onClick
            )
            .weight(1f),
        contentAlignment = Alignment.Center
    ) {
        if (tabSpec.selected) {
            // The 3.dp indicator is drawn before the Column, so the Column paints over it where
            // they overlap; its top-center alignment keeps it along the bar's upper edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .align(Alignment.TopCenter)
                    .background(
                        color = selectedTintColor(),
                        shape = RoundedCornerShape(1.dp)
                    )
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The icon slot is twice the icon width, 48.dp, leaving room for the badge anchored at
            // its top end to sit beside the 24.dp icon instead of covering it.
            Box(
                modifier = Modifier.width(IconSize * 2),
                contentAlignment = Alignment.Center
            ) {
                IconBox(
                    iconSlot = tabSpec.icon,
                    color = color,
                    modifier = Modifier.size(IconSize)
                )
                // Zero and negative counts show no badge.
                if (tabSpec.count > 0) {
                    Badge(
                        spec = BadgeSpec(
                            count = tabSpec.count,
                            type = BadgeSpec.Type.Notifier
                        ),
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }
            }
            BasicText(
                text = tabSpec.label,
                style = labelMedium.copy(
                    color = color
                ),
                maxLines = 1
            )
        }
    }
}

@Composable
private fun selectedTintColor(): Color {
    // The selected tint depends on the light or dark theme, and is read again on each
    // recomposition.
    return if (DesignTheme.isLight) {
        Color(0xFFCE3F24)
    } else {
        Color(0xFF343538)
    }
}
