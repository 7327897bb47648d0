package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Builds sale price, separator, then struck-through original price, so the discounted figure
 * always comes first.
 */
internal class SalePriceText(
    val salePrice: TextSpec,
    val originalPrice: TextSpec,
    val discountType: PriceSpec.Sale.DiscountType,
    val separator: PriceSpec.Separator,
) : RichTextSpec {
    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = when (discountType) {
                        PriceSpec.Sale.DiscountType.Sale -> ColorSpec.BrandPromotionalRegular
                        PriceSpec.Sale.DiscountType.Express -> ColorSpec.BrandLoyaltyRegular
                    }.value(),
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                append(salePrice.stringValue())
            }

            // NewLine stacks the original price under the sale price; Space keeps both on one
            // line, e.g. "$3.99 $4.99".
            when (separator) {
                PriceSpec.Separator.Space -> append(" ")
                PriceSpec.Separator.NewLine -> append('\n')
            }

            // The original price is grayscale 50, normal weight and struck through, marking it as
            // superseded.
            withStyle(
                SpanStyle(
                    color = ColorSpec.SystemGrayscale50.value(),
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.LineThrough,
                )
            ) {
                append(originalPrice.stringValue())
            }
        }
    }
}
