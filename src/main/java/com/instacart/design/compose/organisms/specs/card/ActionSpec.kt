package com.instacart.design.compose.organisms.specs.card

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec

/**
 * Every action exposes text and onClick, so callers can render any ActionSpec without checking its
 * subtype.
 */
sealed interface ActionSpec {
    val text: TextSpec
    val onClick: () -> Unit

    data class Action(
        override val text: TextSpec,
        override val onClick: () -> Unit,
    ): ActionSpec {
        constructor(text: String, onClick: () -> Unit) : this(text.toTextSpec(), onClick)
    }

    data class Navigation(
        val iconSlot: IconSlot? = null,
        override val text: TextSpec,
        override val onClick: () -> Unit,
    ): ActionSpec {
        /**
         * iconSlot defaults to null, so a Navigation can be built from text and a click handler
         * alone.
         */
        constructor(iconSlot: IconSlot? = null, text: String, onClick: () -> Unit) : this(iconSlot, text.toTextSpec(), onClick)
    }
}
