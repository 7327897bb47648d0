package com.instacart.design.compose.organisms.card

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.card.CardSpec

/**
 * Feeds Compose previews every standard card variation, covering each decoration kind with one and
 * two actions plus title, description and label combinations.
 */
class StandardCardPreviewProvider : PreviewParameterProvider<CardSpec.Standard> {
  /**
   * A getter builds a fresh sequence on each read, so the previews always pick up the current
   * variation values.
   */
  override val values: Sequence<CardSpec.Standard>
    get() =
      sequenceOf(
        CardSpecVariations.StandardCards.navigationNoDecoration,
        CardSpecVariations.StandardCards.navigationIconDecoration,
        CardSpecVariations.StandardCards.navigationImageDecoration,
        CardSpecVariations.StandardCards.navigationLogoDecoration,
        CardSpecVariations.StandardCards.navigationNoDecorationTwoActions,
        CardSpecVariations.StandardCards.navigationIconDecorationTwoActions,
        CardSpecVariations.StandardCards.navigationImageDecorationTwoActions,
        CardSpecVariations.StandardCards.navigationLogoDecorationTwoActions,
        CardSpecVariations.StandardCards.navigationTitleOnly,
        CardSpecVariations.StandardCards.navigationTitleAndDescription,
        CardSpecVariations.StandardCards.navigationTitleAndDescriptionAndLabel,
        CardSpecVariations.StandardCards.navigation,
        CardSpecVariations.StandardCards.navigationWithIcon,
        CardSpecVariations.StandardCards.action,
      )
}
