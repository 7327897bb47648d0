package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec

object TileSpec {

    data class A(
        val title: TextSpec,
        val image: ContentSlot,
        val onClick: () -> Unit,
    )

    data class B(
        val title: TextSpec,
        val subtext: TextSpec? = null,
        val image: ContentSlot,
        val onClick: () -> Unit,
    )

    data class C(
        val title: TextSpec,
        val subtext: TextSpec? = null,
        val icon: IconSlot,
        val iconPadding: IconPadding = IconPadding.Icon,
        val onClick: () -> Unit,
    ) {
        /**
         * Chooses which padding the icon gets; Icon is the default in both C and the factory.
         */
        enum class IconPadding {
            Icon,
            Image,
        }
    }

    /**
     * Builds A from a plain string by converting the title with toTextSpec, so callers need not
     * construct a TextSpec themselves.
     */
    fun A(
        title: String,
        image: ContentSlot,
        onClick: () -> Unit,
    ): A = A(
        title = title.toTextSpec(),
        image = image,
        onClick = onClick
    )

    /**
     * A null subtext stays null rather than becoming an empty TextSpec, keeping B's default of no
     * subtext.
     */
    fun B(
        title: String,
        subtext: String? = null,
        image: ContentSlot,
        onClick: () -> Unit,
    ): B = B(
        title = title.toTextSpec(),
        subtext = subtext?.toTextSpec(),
        image = image,
        onClick = onClick
    )

    /**
     * Mirrors C's constructor defaults, so omitting subtext or iconPadding gives the same result
     * as calling C directly.
     */
    fun C(
        title: String,
        subtext: String? = null,
        icon: IconSlot,
        iconPadding: C.IconPadding = C.IconPadding.Icon,
        onClick: () -> Unit,
    ): C = C(
        title = title.toTextSpec(),
        subtext = subtext?.toTextSpec(),
        icon = icon,
        iconPadding = iconPadding,
        onClick = onClick
    )

}
