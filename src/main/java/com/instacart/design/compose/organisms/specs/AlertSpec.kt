package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.internal.AlertBuilder
import com.instacart.design.compose.organisms.internal.AlertBuilderAction

/**
 * The constructor is internal, so callers outside this module build an alert by starting from
 * title(...) and going through AlertBuilder.
 */
data class AlertSpec internal constructor(
    val title: TextSpec,
    val description: TextSpec?,
    val primaryAction: Action,
    val secondaryAction: Action?,
    val tertiaryAction: Action?,
    val onDismissRequest: (() -> Unit)?
) {
    data class Action(
        val label: TextSpec,
        val onClick: () -> Unit
    )

    companion object {
        /**
         * Each call starts a fresh AlertBuilder, so no builder state is shared between alerts.
         */
        fun title(title: TextSpec): AlertBuilderAction {
            return AlertBuilder().title(title)
        }

        fun title(title: String): AlertBuilderAction {
            return AlertBuilder().title(title)
        }
    }
}
