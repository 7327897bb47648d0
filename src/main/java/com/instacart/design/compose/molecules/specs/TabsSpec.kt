package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Tab is the element type of tabs. selectedTabIndex and the index passed to onTabClick refer to
 * positions in that list, and nothing here checks that they are in range.
 */
sealed interface TabsSpec<Tab> {
    val tabs: List<Tab>
    val selectedTabIndex: Int
    val onTabClick: (tabIndex: Int) -> Unit
    val mode: TabMode

    data class TextTabs(
        override val tabs: List<TextSpec>,
        override val selectedTabIndex: Int,
        override val onTabClick: (tabIndex: Int) -> Unit,
        override val mode: TabMode = TabMode.Fixed,
    ) : TabsSpec<TextSpec>

    /**
     * Same contract as TextTabs, with ImageTabSpec entries and Fixed mode by default.
     */
    data class ImageTabs(
        override val tabs: List<ImageTabSpec>,
        override val selectedTabIndex: Int,
        override val onTabClick: (tabIndex: Int) -> Unit,
        override val mode: TabMode = TabMode.Fixed,
    ) : TabsSpec<ImageTabSpec>
}
