package com.instacart.design.compose.organisms.specs.stores

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec

/**
 * Spec for one store row. isEnabled defaults to whether onClick is set, so a row with no click
 * handler starts disabled unless isEnabled is passed explicitly.
 */
data class StoreRowSpec(
    val logoImage: ContentSlot,
    override val name: RichTextSpec,
    override val label: LabelSpec? = null,
    override val cartType: CartTypeSpec? = null,
    override val serviceAvailabilities: List<ServiceAvailabilitySpec> = emptyList(),
    override val additionalServiceAvailabilities: List<ServiceAvailabilitySpec> = emptyList(),
    override val extra: RichTextSpec? = null,
    override val categoryAttributes: TextSpec? = null,
    override val attributes: List<MarkerSpec> = emptyList(),
    val trailing: StoreTrailingSpec? = StoreTrailingSpec(),
    val onClick: (() -> Unit)? = null,
    val isEnabled: Boolean = onClick != null,
) : StoreContentSpec
