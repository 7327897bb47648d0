package com.instacart.design.compose.molecules.specs.buttons

/**
 * Visual variants of a button; declaration order fixes each ordinal, so reordering changes it.
 */
enum class ButtonType {
    Primary,
    Secondary,
    Detrimental,
    Plus,
}
