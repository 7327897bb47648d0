package com.instacart.design.compose.organisms.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconSlot

class CircleIcon : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // Padding after size keeps the box at 24.dp; the filled circle is 20.dp across, with a
        // 2.dp inset on each side.
        Box(
            Modifier
                .size(24.dp)
                .padding(2.dp)
                .background(contentColor, CircleShape)
        )
    }
}
