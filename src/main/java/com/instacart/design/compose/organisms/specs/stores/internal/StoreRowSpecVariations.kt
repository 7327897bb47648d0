package com.instacart.design.compose.organisms.specs.stores.internal

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.organisms.specs.stores.CartTypeSpec
import com.instacart.design.compose.organisms.specs.stores.LabelSpec
import com.instacart.design.compose.organisms.specs.stores.ServiceAvailabilitySpec
import com.instacart.design.compose.organisms.specs.stores.StoreRowSpec
import com.instacart.design.compose.organisms.specs.stores.StoreTrailingSpec

/**
 * Fixed StoreRowSpec samples, one per combination of optional parts, built from the shared pieces
 * below so that only the named difference changes between two variations.
 */
object StoreRowSpecVariations {
    /**
     * The full slot picks grayscale 30 in light theme and grayscale 70 in dark theme, while the
     * crop slot keeps grayscale 00 in both.
     */
    private val logoImage = StorePlaceholderSpec(
        tint = ColorSpec.fromLightAndDarkColors(
            light = systemGrayscale30,
            dark = Dark.SystemGrayscale70
        ),
        backgroundColor = ColorSpec.SystemGrayscale00
    )

    private val label = LabelSpec("NEW", ColorSpec.BrandHighlightRegular)

    /**
     * Text and icon share systemDetrimentalDark so the closing time reads as one warning, unlike
     * the brand-colored delivery entry.
     */
    private val closingServiceAvailability = ServiceAvailabilitySpec(
        text = "Closing at 11pm".toTextSpec(),
        textStyleSpec = TextStyleSpec.bodySmall1.copy(color = ColorSpec.SystemDetrimentalDark),
        icon = ServiceAvailabilitySpec.Icon(
            iconSlot = Icons.Time,
            iconColor = ColorSpec.SystemDetrimentalDark
        )
    )

    /**
     * Title only: subtitle and icon are both null, so this is the smallest cart-type line.
     */
    private val cartTypePersonal = CartTypeSpec(
        typeString = TextSpec.fromString("Your personal cart"),
        sharedString = null,
        icon = null
    )

    /**
     * Same title as cartTypePersonal, adding only a subtitle, so the two variations differ just by
     * that line.
     */
    private val cartTypePersonalShared = CartTypeSpec(
        typeString = TextSpec.fromString("Your personal cart"),
        sharedString = TextSpec.fromString("Private to you"),
        icon = null
    )

    /**
     * Household carts carry the group icon; this one has no subtitle, to pair with
     * cartTypeHouseholdShared.
     */
    private val cartTypeHousehold = CartTypeSpec(
        typeString = TextSpec.fromString("Family cart"),
        sharedString = null,
        icon = CartTypeSpec.Icon(
            iconSlot = Icons.Group,
            iconColor = ColorSpec.SystemGrayscale70
        )
    )

    private val cartTypeHouseholdShared = CartTypeSpec(
        typeString = TextSpec.fromString("Family cart"),
        sharedString = TextSpec.fromString("Shared with Homer"),
        icon = CartTypeSpec.Icon(
            iconSlot = Icons.Group,
            iconColor = ColorSpec.SystemGrayscale70
        )
    )

    private val deliveryServiceAvailability = ServiceAvailabilitySpec(
        text = TextSpec.fromString("Delivery by 1:35pm"),
        textStyleSpec = TextStyleSpec.bodySmall1.copy(color = ColorSpec.BrandPrimaryRegular),
        icon = ServiceAvailabilitySpec.Icon(
            iconSlot = Icons.Speed,
            iconColor = ColorSpec.BrandPrimaryRegular
        )
    )

    /**
     * Sets a text style with no color override and no icon, so it sits between the fully styled
     * entries and the ones left entirely to defaults.
     */
    private val pickupServiceAvailability = ServiceAvailabilitySpec(
        text = TextSpec.fromString("Pickup available"),
        textStyleSpec = TextStyleSpec.bodySmall1
    )

    /**
     * Takes the brand color but no icon, to check how text without an icon lines up next to
     * entries that have one.
     */
    private val openServiceAvailability = ServiceAvailabilitySpec(
        text = TextSpec.fromString("Open 24/7"),
        textStyleSpec = TextStyleSpec.bodySmall1.copy(color = ColorSpec.BrandPrimaryRegular)
    )

    /**
     * Two badges are used in most variations; threeBadges adds a third for the longer rows.
     */
    private val twoBadges = listOf(
        MarkerSpec.Default(text = TextSpec.fromString("In-store prices")),
        MarkerSpec.Default(text = TextSpec.fromString("Pickup 2.5mi"))
    )

    private val threeBadges = listOf(
        MarkerSpec.Default(text = TextSpec.fromString("In-store prices")),
        MarkerSpec.Default(text = TextSpec.fromString("Pickup 2.5mi")),
        MarkerSpec.Default(text = TextSpec.fromString("Free delivery"))
    )

    /**
     * Every variation shares this name, so changing it affects all the samples at once.
     */
    private val name: TextSpec = "Store Name".toTextSpec()

    /**
     * Only the required logo, name and click handler are set; everything else keeps its default.
     */
    val logoStoreName = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        onClick = {}
    )
    val logoStoreNameServiceAvailability = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        onClick = {}
    )
    val logoStoreNameMultipleServiceAvailabilities = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(closingServiceAvailability, deliveryServiceAvailability),
        onClick = {}
    )
    /**
     * Three primary availabilities are given so the line runs past one row's width and has to
     * wrap; the two-entry variation above stays on a single line for comparison.
     */
    val logoStoreNameMultipleServiceAvailabilitiesWrap = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(closingServiceAvailability, deliveryServiceAvailability, openServiceAvailability),
        onClick = {}
    )
    val logoStoreNameServiceAvailabilityBadges = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        attributes = twoBadges,
        onClick = {}
    )
    val labelLogoStoreNameServiceAvailability = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        label = label,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        onClick = {}
    )
    val labelLogoStoreNameServiceAvailabilityBadges = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        label = label,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        attributes = twoBadges,
        onClick = {}
    )
    /**
     * Only the text is given, so the icon and text style come from ServiceAvailabilitySpec's
     * defaults; compare with deliveryServiceAvailability, which sets both explicitly.
     */
    val logoStoreNameServiceAvailabilityNoIconAndNoTextStyle = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(
            ServiceAvailabilitySpec(
                text = TextSpec.fromString("Delivery tomorrow")
            )
        ),
        onClick = {}
    )
    val logoStoreNameServiceAvailabilityNoIconAndNoTextStyleBadges = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(
            ServiceAvailabilitySpec(
                text = TextSpec.fromString("Delivery tomorrow")
            )
        ),
        attributes = twoBadges,
        onClick = {}
    )
    val labelLogoStoreNameServiceAvailabilityNoIconAndNoTextStyleBadges = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        label = label,
        serviceAvailabilities = listOf(
            ServiceAvailabilitySpec(
                text = TextSpec.fromString("Delivery tomorrow")
            )
        ),
        attributes = twoBadges,
        onClick = {}
    )
    val logoStoreNameServiceAvailabilityAdditionalServiceAvailabilityBadges = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        additionalServiceAvailabilities = listOf(pickupServiceAvailability),
        attributes = twoBadges,
        onClick = {}
    )
    /**
     * Primary and additional availabilities each hold two entries, so this checks both lists with
     * more than one item side by side.
     */
    val logoStoreNameMultipleServiceAvailabilitiesMultipleAdditionalServiceAvailabilitiesBadges = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(closingServiceAvailability, deliveryServiceAvailability),
        additionalServiceAvailabilities = listOf(pickupServiceAvailability, openServiceAvailability),
        attributes = twoBadges,
        onClick = {}
    )
    /**
     * The attributes are a single text joined with bullets, not a list, so the row shows them
     * exactly as written.
     */
    val logoStoreNameServiceAvailabilityCategoryAttributesBadges = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        categoryAttributes = "Groceries • Produce • Organic".toTextSpec(),
        attributes = twoBadges,
        onClick = {}
    )
    // No click handler: the row is shown as disabled
    val disabled = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        categoryAttributes = "Groceries • Produce • Organic".toTextSpec(),
        attributes = threeBadges
    )
    /**
     * Passing trailing = null drops the trailing caret; every other variation leaves
     * trailing at its default, so this one alone shows a row without it.
     */
    val noCaret = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        categoryAttributes = "Groceries • Produce • Organic".toTextSpec(),
        attributes = threeBadges,
        trailing = null,
        onClick = {}
    )
    /**
     * Replaces the default trailing content with the vision caret; no availabilities are set, so
     * the caret sits next to only the logo and name.
     */
    val visionCaret = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        trailing = StoreTrailingSpec(
            icon = StoreTrailingSpec.VisionCaret
        ),
        onClick = {}
    )
    /**
     * The four cart variations share the same delivery availability, so only cartType changes
     * between them.
     */
    val personalCart = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        cartType = cartTypePersonal,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        onClick = {}
    )
    val personalCartSharedWith = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        cartType = cartTypePersonalShared,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        onClick = {}
    )
    val householdCart = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        cartType = cartTypeHousehold,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        onClick = {}
    )
    val householdCartSharedWith = StoreRowSpec(
        logoImage = logoImage,
        name = name,
        cartType = cartTypeHouseholdShared,
        serviceAvailabilities = listOf(deliveryServiceAvailability),
        onClick = {}
    )
}
