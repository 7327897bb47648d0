package com.instacart.design.compose.organisms.specs.stores

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.PlaceholderText
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec

/**
 * Available variants:
 * - Loading: StoreCardSpec.Loading
 * - Loaded: StoreCardSpec.Loaded(...)
 */
data class StoreCardSpec(
    val logoImage: ContentSlot,
    val backgroundImage: ContentSlot? = null,
    override val name: RichTextSpec,
    override val label: LabelSpec? = null,
    override val cartType: CartTypeSpec? = null,
    override val serviceAvailabilities: List<ServiceAvailabilitySpec> = emptyList(),
    override val additionalServiceAvailabilities: List<ServiceAvailabilitySpec> = emptyList(),
    override val extra: RichTextSpec? = null,
    override val categoryAttributes: RichTextSpec? = null,
    override val attributes: List<MarkerSpec> = emptyList(),
    val trailing: StoreTrailingSpec? = null,
    val onClick: (() -> Unit)? = null,
) : StoreContentSpec {
    /**
     * The Loaded factory is kept only as a deprecated bridge to the constructor, while Loading is
     * the shared placeholder instance.
     */
    companion object {
        @Deprecated(
            message = "Use constructor instead.",
            replaceWith = ReplaceWith(
                "StoreCardSpec(" +
                    "backgroundImage = backgroundImage, " +
                    "logoImage = logoImage, " +
                    "label = label, " +
                    "name = name, " +
                    "serviceAvailabilities = serviceAvailabilities, " +
                    "extra = extra, " +
                    "attributes = attributes, " +
                    "onClick = onClick," +
                    ")"
            )
        )
        /**
         * Unlike the constructor, this requires a non-null onClick, and it leaves cartType,
         * additionalServiceAvailabilities, categoryAttributes and trailing at their defaults.
         */
        fun Loaded(
            backgroundImage: ContentSlot? = null,
            logoImage: ContentSlot,
            label: LabelSpec? = null,
            name: RichTextSpec,
            serviceAvailabilities: List<ServiceAvailabilitySpec> = emptyList(),
            extra: RichTextSpec? = null,
            attributes: List<MarkerSpec> = emptyList(),
            onClick: () -> Unit,
        ): StoreCardSpec {
            return StoreCardSpec(
                backgroundImage = backgroundImage,
                logoImage = logoImage,
                label = label,
                name = name,
                serviceAvailabilities = serviceAvailabilities,
                extra = extra,
                attributes = attributes,
                onClick = onClick
            )
        }

        /**
         * A single shared value with placeholder logo and text, where 12 and 24 are the
         * PlaceholderText arguments for name and extra. A null onClick keeps the loading card from
         * reacting to clicks. Since it is one instance, comparing against Loading by equality
         * identifies the loading state.
         */
        val Loading = StoreCardSpec(
            logoImage = StorePlaceholderSpec(),
            name = PlaceholderText(12),
            extra = PlaceholderText(24),
            onClick = null,
        )
    }
}
