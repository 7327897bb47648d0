package com.instacart.design.compose.organisms.specs.stores

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec

/**
 * Holds the text and badge content shared by store presentations. Images, trailing content and
 * click handling stay with each implementing spec.
 */
interface StoreContentSpec {
    val name: RichTextSpec
    val label: LabelSpec?
    val cartType: CartTypeSpec?
    val serviceAvailabilities: List<ServiceAvailabilitySpec>
    /**
     * Lists are never null. An empty list means nothing to show.
     */
    val additionalServiceAvailabilities: List<ServiceAvailabilitySpec>
    val extra: RichTextSpec?
    val categoryAttributes: RichTextSpec?
    val attributes: List<MarkerSpec>
}
