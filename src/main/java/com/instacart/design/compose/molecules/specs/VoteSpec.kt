package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * A null onClick means no selection callback is set.
 */
data class VoteSpec(
    val labelYes: TextSpec,
    val labelNo: TextSpec,
    val onClick: ((selection: Selection) -> Unit)?,
    val selection: Selection
) {
    /**
     * None is the state where neither Yes nor No is chosen.
     */
    enum class Selection { Yes, No, None }
}
