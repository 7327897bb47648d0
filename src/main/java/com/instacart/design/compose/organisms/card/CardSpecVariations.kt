package com.instacart.design.compose.organisms.card

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.systemGrayscale20
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.organisms.internal.CircleIcon
import com.instacart.design.compose.organisms.specs.card.ActionSpec
import com.instacart.design.compose.organisms.specs.card.CardSpec
import com.instacart.design.compose.organisms.specs.card.DecorationSpec
import com.instacart.design.compose.organisms.specs.card.PromotionSpec

/**
 * Sample card specs grouped by variant. Every callback is an empty lambda, so clicking any of
 * these cards does nothing.
 */
object CardSpecVariations {

    /**
     * This nested object reads the outer object's private decorations declared at the bottom of
     * the file. That works because a nested object is initialized separately, on first access, and
     * that access initializes the outer object first. If these values are moved directly into the
     * outer object above the private values, they would read them before they are assigned.
     */
    object StandardCards {
        val navigationNoDecoration = CardSpec.Standard(
            title = "Title",
            firstAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        val navigationIconDecoration = CardSpec.Standard(
            title = "Title",
            decoration = DecorationSpec.Icon(CircleIcon()),
            firstAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        /**
         * This shares one placeholder decoration instance with
         * navigationImageDecorationTwoActions.
         */
        val navigationImageDecoration = CardSpec.Standard(
            title = "Title",
            decoration = imagePlaceholderDecoration,
            firstAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        val navigationLogoDecoration = CardSpec.Standard(
            title = "Title",
            decoration = storeLogoPlaceholderDecoration,
            firstAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        val navigationNoDecorationTwoActions = CardSpec.Standard(
            title = "Title",
            firstAction = ActionSpec.Navigation(text = "Navigation") { },
            secondAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        val navigationIconDecorationTwoActions = CardSpec.Standard(
            title = "Title",
            decoration = DecorationSpec.Icon(CircleIcon()),
            firstAction = ActionSpec.Navigation(text = "Navigation") { },
            secondAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        val navigationImageDecorationTwoActions = CardSpec.Standard(
            title = "Title",
            decoration = imagePlaceholderDecoration,
            firstAction = ActionSpec.Navigation(text = "Navigation") { },
            secondAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        val navigationLogoDecorationTwoActions = CardSpec.Standard(
            title = "Title",
            decoration = storeLogoPlaceholderDecoration,
            firstAction = ActionSpec.Navigation(text = "Navigation") { },
            secondAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        /**
         * This builds the same spec as navigationNoDecoration and navigation. They are kept as
         * separate entries under different names.
         */
        val navigationTitleOnly = CardSpec.Standard(
            title = "Title",
            firstAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        val navigationTitleAndDescription = CardSpec.Standard(
            title = "Title",
            description = "Description",
            firstAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        val navigationTitleAndDescriptionAndLabel = CardSpec.Standard(
            title = "Title",
            description = "Description",
            label = "Label",
            firstAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        val navigation = CardSpec.Standard(
            title = "Title",
            firstAction = ActionSpec.Navigation(text = "Navigation") { }
        )

        /**
         * This uses named arguments so the icon can be set. The click handler is passed as onClick
         * instead of as a trailing lambda.
         */
        val navigationWithIcon = CardSpec.Standard(
            title = "Title",
            firstAction = ActionSpec.Navigation(
                iconSlot = CircleIcon(),
                text = "Navigation",
                onClick = {}
            )
        )

        /**
         * Action takes its label positionally, unlike the Navigation entries above.
         */
        val action = CardSpec.Standard(
            title = "Title",
            firstAction = ActionSpec.Action("Action") { }
        )
    }

    object ShopperCards {
        /**
         * storeLogo reuses the logo placeholder from the standard cards, so shopper and standard
         * samples show the same store placeholder.
         */
        val batchCardDefault = CardSpec.Shopper.Batch(
            priceTotal = "$20.00",
            storeLogo = storeLogoPlaceholderDecoration.logo,
            orderType = "Order Type",
            miles = "Miles",
            items = "Items (units)",
            storeAddress = "Store Address",
        ) {}

        val batchCardBoost = CardSpec.Shopper.Batch(
            priceTotal = "$20.00",
            boostIcon = CircleIcon(),
            storeLogo = storeLogoPlaceholderDecoration.logo,
            orderType = "Order Type",
            miles = "Miles",
            items = "Items (units)",
            storeAddress = "Store Address",
        ) {}

        /**
         * This omits miles, unlike the other batch cards, to show a card with only an item
         * count.
         */
        val batchCardItemsOnly = CardSpec.Shopper.Batch(
            priceTotal = "$20.00",
            storeLogo = storeLogoPlaceholderDecoration.logo,
            orderType = "Order Type",
            items = "Items (units)",
            storeAddress = "Store Address",
        ) {}

        val batchCardWithPromotion = CardSpec.Shopper.Batch(
            priceTotal = "$20.00",
            storeLogo = storeLogoPlaceholderDecoration.logo,
            orderType = "Order Type",
            miles = "Miles",
            items = "Items (units)",
            storeAddress = "Store Address",
            promotion = PromotionSpec(
                icon = CircleIcon(),
                text = "Promotion",
            )
        ) {}
    }

    /**
     * Both placeholder tints share Dark.SystemGrayscale70 in dark mode. They differ only in light
     * mode: items use grayscale 20 and stores use grayscale 30.
     */
    private val itemPlaceholderTint = ColorSpec.fromLightAndDarkColors(
        light = systemGrayscale20,
        dark = Dark.SystemGrayscale70,
    )

    private val imagePlaceholderDecoration = DecorationSpec.Image(
        image = ItemPlaceholderSpec(tint = itemPlaceholderTint)
    )

    private val storePlaceholderTint = ColorSpec.fromLightAndDarkColors(
        light = systemGrayscale30,
        dark = Dark.SystemGrayscale70,
    )

    /**
     * The second StorePlaceholderSpec argument is passed positionally as null.
     */
    private val storeLogoPlaceholderDecoration = DecorationSpec.Logo(
        logo = StorePlaceholderSpec(tint = storePlaceholderTint, null)
    )
}
