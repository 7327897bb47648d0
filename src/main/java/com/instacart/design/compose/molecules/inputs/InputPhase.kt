package com.instacart.design.compose.molecules.inputs

/**
 * The three display states an input can be in; unfocused inputs are split by whether they hold
 * text.
 */
enum class InputPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
