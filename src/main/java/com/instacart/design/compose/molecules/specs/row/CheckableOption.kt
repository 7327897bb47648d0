package com.instacart.design.compose.molecules.specs.row

/**
 * A row option that holds a checked state: the leading checkbox and radio, the trailing switch.
 * A null onChecked leaves the option, and the row with it, disabled.
 */
interface CheckableOption {
    /**
     * A row click passes !isChecked to onChecked. The option does not flip its own state.
     */
    val isChecked: Boolean
    val onChecked: ((Boolean) -> Unit)?
}
