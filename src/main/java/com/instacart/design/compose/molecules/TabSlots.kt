package com.instacart.design.compose.molecules

/**
 * Subcomposition slots of Tabs: the tab row first, then the indicator placed under it.
 */
internal enum class TabSlots {
    Tabs,
    Indicator,
}
