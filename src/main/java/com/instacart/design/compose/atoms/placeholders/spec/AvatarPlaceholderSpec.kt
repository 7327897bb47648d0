package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.AvatarPlaceholder

/**
 * Stateless slot that fills its BoxScope with an avatar placeholder; matchParentSize sizes it to
 * the box without affecting the box's own measured size.
 */
object AvatarPlaceholderSpec: ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        AvatarPlaceholder(modifier = Modifier.matchParentSize())
    }
}
