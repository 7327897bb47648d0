package com.instacart.design.compose.molecules.specs.row

import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.internal.createOnClickFun

/**
 * Spec of a row made of a leading member and an optional trailing member.
 */
data class DsRowSpec internal constructor(
    val id: String,
    val leading: Leading,
    val trailing: Trailing?
) {
    
    /**
     * Every leading option exposes onClick, so Leading can read it without knowing the variant.
     */
    sealed class LeadingOption {
        abstract val onClick: (() -> Unit)?

        data class Icon(val icon: IconSlot, override val onClick: (() -> Unit)? = null) : LeadingOption()
        data class Image(val image: ContentSlot, override val onClick: (() -> Unit)? = null) : LeadingOption()
        /**
         * The internal constructor keeps checkable options to this module, so a checkbox is made
         * only through the row builders.
         */
        data class Checkbox internal constructor(override val isChecked: Boolean, override val onChecked: ((Boolean) -> Unit)?) :
            LeadingOption(), CheckableOption {
            // The click handler is built from the checked state and callback at construction, so
            // toggling needs a new spec with the new isChecked value.
            override val onClick: (() -> Unit)? = createOnClickFun(isChecked, onChecked)
        }
        data class Radio internal constructor(override val isChecked: Boolean, override val onChecked: ((Boolean) -> Unit)?) :
            LeadingOption(), CheckableOption {
            override val onClick: (() -> Unit)? = createOnClickFun(isChecked, onChecked)
        }
        data class Clickable(override val onClick: (() -> Unit)?) : LeadingOption()
    }

    sealed class TrailingOption {
        abstract val onClick: (() -> Unit)?

        data class Icon(val icon: IconSlot, override val onClick: (() -> Unit)? = null) : TrailingOption()
        /**
         * A switch is the only checkable trailing option, and it disables the row when its
         * callback is null and the leading option is not checkable or clickable.
         */
        data class Switch internal constructor(override val isChecked: Boolean, override val onChecked: ((Boolean) -> Unit)?) :
            TrailingOption(), CheckableOption {
            override val onClick: (() -> Unit)? = createOnClickFun(isChecked, onChecked)
        }
        data class Clickable(override val onClick: (() -> Unit)?) : TrailingOption()
    }

    data class Leading(
        val label: Label,
        val label2: Label? = null,
        val label3: Label? = null,
        val leadingOption: LeadingOption? = null,
        val contentDescription: TextSpec? = null,
        val mergeDescendantsInSemantics: Boolean = false,
        val paddingStart: Dp? = null
    ) {
        /**
         * Derived once at construction from the option, so a copy with a different leadingOption
         * recomputes it, but it takes no part in equals or copy arguments.
         */
        val onClick: (() -> Unit)? = leadingOption?.onClick
    }

    data class Trailing(
        val label: Label?,
        val label2: Label? = null,
        val label3: Label? = null,
        val trailingOption: TrailingOption? = null,
        val mergeDescendantsInSemantics: Boolean = false,
        val contentDescription: TextSpec? = null
    ) {
        /**
         * Null when there is no trailing option or the option has no click handler; icons default
         * to null.
         */
        val onClick: (() -> Unit)? = trailingOption?.onClick
    }

    data class Label(
        val text: RichTextSpec,
        val textStyle: TextStyleSpec,
        val textColor: ColorSpec,
        val maxLines: Int? = null
    )

    /**
     * Builders for the row variants A to H, each preset with the text styles of its labels.
     */
    companion object {
        /**
         * An empty id is the default; build runs on a builder preset with two label styles.
         */
        fun A(id: String = "", build: RowBuilderAB.() -> Unit): DsRowSpec =
            RowBuilder(
                TextStyleSpec.labelSmall,
                TextStyleSpec.labelSmall,
            ).apply(build).build(id)

        fun B(id: String = "", build: RowBuilderAB.() -> Unit): DsRowSpec =
            RowBuilder(
                TextStyleSpec.bodySmall2,
                TextStyleSpec.bodySmall2
            ).apply(build).build(id)

        fun C(id: String = "", build: RowBuilderCD.() -> Unit): DsRowSpec =
            RowBuilder(
                TextStyleSpec.bodyMedium1,
                TextStyleSpec.bodyMedium2
            ).apply(build).build(id)

        fun D(id: String = "", build: RowBuilderCD.() -> Unit): DsRowSpec =
            RowBuilder(
                TextStyleSpec.bodyLarge1,
                TextStyleSpec.bodyLarge2
            ).apply(build).build(id)

        /**
         * Variants E to H preset a third style for label3; E and G share styles, as do F and H,
         * differing only in builder type.
         */
        fun E(id: String = "", build: RowBuilderEF.() -> Unit): DsRowSpec =
            RowBuilder(
                TextStyleSpec.bodyMedium1,
                TextStyleSpec.bodyMedium2,
                TextStyleSpec.bodySmall2
            ).apply(build).build(id)

        fun F(id: String = "", build: RowBuilderEF.() -> Unit): DsRowSpec =
            RowBuilder(
                TextStyleSpec.bodyLarge1,
                TextStyleSpec.bodyLarge2,
                TextStyleSpec.bodyMedium2
            ).apply(build).build(id)

        fun G(id: String = "", build: RowBuilderGH.() -> Unit): DsRowSpec =
            RowBuilder(
                TextStyleSpec.bodyMedium1,
                TextStyleSpec.bodyMedium2,
                TextStyleSpec.bodySmall2
            ).apply(build).build(id)

        fun H(id: String = "", build: RowBuilderGH.() -> Unit): DsRowSpec =
            RowBuilder(
                TextStyleSpec.bodyLarge1,
                TextStyleSpec.bodyLarge2,
                TextStyleSpec.bodyMedium2
            ).apply(build).build(id)
    }

    // A checkable or clickable option without a callback disables the row.
    fun isEnabled(): Boolean = when (leading.leadingOption) {
        is CheckableOption -> leading.leadingOption.onChecked != null
        is LeadingOption.Clickable -> leading.leadingOption.onClick != null
        else -> trailing?.trailingOption.let {
            // Reached only when the leading option is absent, an icon or an image. A null trailing
            // option or any non-checkable one keeps the row enabled; a trailing switch without
            // onChecked disables it.
            it !is CheckableOption || it.onChecked != null
        }
    }
}
