package com.instacart.design.compose.molecules.specs.buttons

import androidx.compose.runtime.Stable
import com.instacart.design.compose.atoms.text.RichTextSpec

@Stable
data class CouponButtonSpec(
    val text: RichTextSpec,
    val onClick: () -> Unit,
    val loading: Boolean = false,
    val enabled: Boolean = true,
)
