package com.instacart.design.compose.atoms.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.placeholders.loadingText
import com.instacart.design.compose.atoms.text.internal.PricePreviewProvider

/**
 * Six underscores give the loading shimmer a fixed width in place of a price.
 */
private val LoadingText = PlaceholderText(length = 6)

/**
 * Use [Price] when displaying a [PriceSpec] and it will automatically format it for you.
 */
@Composable
fun Price(
    price: PriceSpec,
    modifier: Modifier = Modifier,
    separator: PriceSpec.Separator = PriceSpec.Separator.Space,
    style: TextStyleSpec = TextStyleSpec.bodyMedium1,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val isLoading = price is PriceSpec.LoadingWithDescription

    // Sale always supplies a description, while Regular and LoadingWithDescription may give null.
    val (text, description) = when (price) {
        is PriceSpec.Regular -> {
            RegularPriceText(price = price.price) to price.contentDescription?.stringValue()
        }

        is PriceSpec.Sale -> {
            val text = SalePriceText(
                salePrice = price.salePrice,
                originalPrice = price.originalPrice,
                discountType = price.discountType,
                separator = separator,
            )
            text to price.contentDescription.stringValue()
        }

        is PriceSpec.LoadingWithDescription -> {
            LoadingText to price.contentDescription?.stringValue()

        }
    }

    Text(
        text = text,
        modifier = modifier
            .loadingText(visible = isLoading, clearSemantics = description == null)
            .let {
                // Semantics are only added when there is a description, so the text itself remains
                // what accessibility reads otherwise.
                if (description != null) {
                    it.semantics { contentDescription = description }
                } else {
                    it
                }
            },
        style = style,
        fontSize = fontSize,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow
    )
}

@Preview
@Composable
private fun Preview(
    @PreviewParameter(
        provider = PricePreviewProvider::class
    )
    spec: PriceSpec
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Price(price = spec)
        // Only sale prices use the separator, so the second copy previews the new-line layout
        // beside the default space layout.
        if (spec is PriceSpec.Sale) {
            Spacer(modifier = Modifier.size(8.dp))
            Price(
                price = spec,
                separator = PriceSpec.Separator.NewLine
            )
        }
    }
}
