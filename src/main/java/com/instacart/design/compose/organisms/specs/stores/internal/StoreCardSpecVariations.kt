package com.instacart.design.compose.organisms.specs.stores.internal

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.organisms.specs.stores.LabelSpec
import com.instacart.design.compose.organisms.specs.stores.ServiceAvailabilitySpec
import com.instacart.design.compose.organisms.specs.stores.StoreCardSpec

/**
 * Fixed StoreCardSpec samples built from shared private pieces. Each public val holds one
 * combination of label, background, service availabilities, attributes and extra, and the name
 * lists the parts it sets. Because the pieces are shared, editing one changes every variation that
 * uses it.
 */
object StoreCardSpecVariations {

    /**
     * The "label" variations use this by default. promotionLabel below swaps in the promotional
     * colour and text.
     */
    private val newLabel = LabelSpec(
        text = "NEW",
        color = ColorSpec.BrandHighlightRegular,
    )
    private val promotionLabel = LabelSpec(
        text = "PROMOTION",
        color = ColorSpec.BrandPromotionalRegular,
    )

    /**
     * Uses the detrimental colour for both the text and the icon tint so the row reads as one
     * warning. Change both together to keep them matched.
     */
    private val closingServiceAvailability = ServiceAvailabilitySpec(
        text = "Closing at 11pm".toTextSpec(),
        textStyleSpec = TextStyleSpec.bodySmall1.copy(
            color = ColorSpec.SystemDetrimentalDark
        ),
        icon = ServiceAvailabilitySpec.Icon(
            iconSlot = Icons.Time,
            iconColor = ColorSpec.SystemDetrimentalDark,
        ),
    )

    /**
     * The text colour and the icon tint share brandPrimaryRegular. This spec feeds most
     * variations, so changing it changes all of them.
     */
    private val deliveryServiceAvailabilityWithIconAndTextStyle = ServiceAvailabilitySpec(
        text = "Delivery by 1:35pm".toTextSpec(),
        textStyleSpec = TextStyleSpec.bodySmall1.copy(
            color = ColorSpec.BrandPrimaryRegular
        ),
        icon = ServiceAvailabilitySpec.Icon(
            iconSlot = Icons.Speed,
            iconColor = ColorSpec.BrandPrimaryRegular,
        ),
    )

    /**
     * Only text is set. Style and icon come from ServiceAvailabilitySpec's defaults, which
     * is what the NoIconAndNoTextStyle variations below rely on.
     */
    private val deliveryServiceAvailabilityTextOnly = ServiceAvailabilitySpec(
        text = "Delivery tomorrow".toTextSpec(),
    )

    /**
     * Two plain markers shared by every "Attributes" variation. Their order here is the order they
     * are listed in.
     */
    private val attributes = listOf(
        MarkerSpec.Default(
            text = "In-store prices".toTextSpec()
        ),
        MarkerSpec.Default(
            text = "Pickup 2.5mi".toTextSpec()
        )
    )

    /**
     * Picks systemGrayscale30 in light mode and the dark palette's systemGrayscale70 in dark mode,
     * so the logo placeholder stays visible on either background.
     */
    private val storePlaceholderTint = ColorSpec.fromLightAndDarkColors(
        light = systemGrayscale30,
        dark = Dark.SystemGrayscale70
    )

    /**
     * Public so other samples can reuse the same logo placeholder. It takes the tint above plus
     * systemGrayscale00 as its second colour, passed by position.
     */
    val storeLogo = StorePlaceholderSpec(
        storePlaceholderTint,
        ColorSpec.SystemGrayscale00
    )

    /**
     * A single-colour placeholder stands in for the store background image in the "background"
     * variations.
     */
    private val backgroundImage = ItemPlaceholderSpec(
        backgroundColor = ColorSpec.SystemGrayscale70
    )

    /**
     * Public and shared as the store name by every variation.
     */
    val name = "Store Name".toTextSpec()

    /**
     * Points to StoreCardSpec's own loading value, so the loading state is defined there and not
     * here.
     */
    val loading = StoreCardSpec.Loading

    /**
     * The service availability list here holds one entry with empty text rather than being empty.
     * This keeps a service availability row in the spec while showing no words, so the card keeps
     * the same shape as the variations that carry real text.
     */
    val backgroundLogoStoreName = StoreCardSpec(
        logoImage = storeLogo,
        backgroundImage = backgroundImage,
        name = name,
        serviceAvailabilities = listOf(
            ServiceAvailabilitySpec(
                text = TextSpec.fromString("")
            )
        ),
        onClick = {},
    )

    val backgroundLogoStoreNameServiceAvailabilityWithIconAndTextStyle = StoreCardSpec(
        logoImage = storeLogo,
        backgroundImage = backgroundImage,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        onClick = {},
    )

    val backgroundLogoStoreNameMultipleServiceAvailabilitiesWithIconAndTextStyle = StoreCardSpec(
        logoImage = storeLogo,
        backgroundImage = backgroundImage,
        name = name,
        serviceAvailabilities = listOf(
            closingServiceAvailability,
            deliveryServiceAvailabilityWithIconAndTextStyle.copy(
                text = "32 min delivery".toTextSpec()
            )
        ),
        onClick = {},
    )

    val backgroundLogoStoreNameServiceAvailabilityWithAttributes = StoreCardSpec(
        logoImage = storeLogo,
        backgroundImage = backgroundImage,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        attributes = attributes,
        onClick = {},
    )

    val backgroundLabelLogoStoreNameServiceAvailabilityWithAttributes = StoreCardSpec(
        logoImage = storeLogo,
        backgroundImage = backgroundImage,
        label = newLabel,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        attributes = attributes,
        onClick = {},
    )

    /**
     * Same empty-text service availability as backgroundLogoStoreName, without the background
     * image, so the two differ only in the background.
     */
    val logoStoreName = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        serviceAvailabilities = listOf(
            ServiceAvailabilitySpec(
                text = TextSpec.fromString("")
            )
        ),
        onClick = {},
    )

    val logoStoreNameServiceAvailabilityWithIconAndTextStyle = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        onClick = {},
    )

    val logoStoreNameServiceAvailabilityWithIconAndTextStyleExtra = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        extra = "Last ordered 2 weeks ago".toTextSpec(),
        onClick = {},
    )

    val logoStoreNameServiceAvailabilityAttributes = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        attributes = attributes,
        onClick = {},
    )

    val labelLogoStoreNameServiceAvailability = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        label = newLabel,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        onClick = {},
    )

    val labelLogoStoreNameServiceAvailabilityAttributes = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        label = newLabel,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        attributes = attributes,
        onClick = {},
    )

    val labelLogoStoreNameServiceAvailabilityAttributesExtra = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        label = newLabel,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        extra = "Last ordered 2 weeks ago".toTextSpec(),
        attributes = attributes,
        onClick = {},
    )

    val promotionLabelLogoStoreNameServiceAvailability = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        label = promotionLabel,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        onClick = {},
    )

    val promotionLabelLogoStoreNameServiceAvailabilityAttributes = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        label = promotionLabel,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityWithIconAndTextStyle),
        attributes = attributes,
        onClick = {},
    )

    val logoStoreNameServiceAvailabilityNoIconAndNoTextStyle = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityTextOnly),
        onClick = {},
    )

    val logoStoreNameServiceAvailabilityNoIconAndNoTextStyleWithAttributes = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityTextOnly),
        attributes = attributes,
        onClick = {},
    )

    val labelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyle = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        label = newLabel,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityTextOnly),
        onClick = {},
    )

    val labelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyleExtra = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        label = newLabel,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityTextOnly),
        extra = "Last ordered 2 weeks ago".toTextSpec(),
        onClick = {},
    )

    val labelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyleWithAttributes = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        label = newLabel,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityTextOnly),
        attributes = attributes,
        onClick = {},
    )

    val promotionLabelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyle = StoreCardSpec(
        logoImage = storeLogo,
        name = name,
        label = promotionLabel,
        serviceAvailabilities = listOf(deliveryServiceAvailabilityTextOnly),
        onClick = {},
    )

    val promotionLabelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyleWithAttributes =
        StoreCardSpec(
            logoImage = storeLogo,
            name = name,
            label = promotionLabel,
            serviceAvailabilities = listOf(deliveryServiceAvailabilityTextOnly),
            attributes = attributes,
            onClick = {},
        )
}
