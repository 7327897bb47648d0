package com.instacart.design.compose.organisms.navigation

/**
 * Subcomposition slots of TopNavigation: the header measured fully collapsed and fully expanded,
 * the header at the current scroll progress, and the content.
 */
internal enum class TopNavSlots {
  TopBarCollapsed,
  TopBarExpanded,
  TopBarCurrent,
  Content,
}
