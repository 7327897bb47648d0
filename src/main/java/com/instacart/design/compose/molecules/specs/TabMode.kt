package com.instacart.design.compose.molecules.specs

/**
 * Fixed splits the width evenly between the tabs; Scrollable lets each tab size itself and the
 * row scroll.
 */
enum class TabMode {
    Fixed,
    Scrollable,
}
