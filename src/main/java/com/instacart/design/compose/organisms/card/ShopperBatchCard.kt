package com.instacart.design.compose.organisms.card

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.organisms.internal.Card
import com.instacart.design.compose.organisms.internal.CardType
import com.instacart.design.compose.organisms.internal.LogoDecoration
import com.instacart.design.compose.organisms.specs.card.CardSpec
import com.instacart.design.compose.organisms.specs.card.DecorationSpec
import com.instacart.design.compose.organisms.specs.card.PromotionSpec

@Composable
public fun ShopperBatchCard(
    spec: CardSpec.Shopper.Batch,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Card(
        cardType = CardType.ShopperBatch,
        modifier = modifier,
        interactionSource = interactionSource,
        onClick = spec.onClick
    ) {
        // wrapContentSize keeps the column at its children's size, so the card grows only when the
        // promotion row is present.
        Column(modifier = Modifier.wrapContentSize()) {
            ShopperBatchCardContent(spec)
            // With a null promotion, neither the divider nor the promotion row is drawn, so the
            // card ends at the store address row.
            spec.promotion?.let {
                Divider(
                    color = DesignTheme.colors.systemGrayscale20
                )
                Promotion(spec = it)
            }
        }
    }
}

@Composable
private fun ShopperBatchCardContent(batch: CardSpec.Shopper.Batch) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1 lets the price column take all width left after the logo, which keeps the logo
        // pinned to the end edge.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = batch.priceTotal,
                    style = TextStyleSpec.title1
                )
                // The spacer sits inside the let block, so without a boost icon no gap trails the
                // price text.
                batch.boostIcon?.let {
                    Spacer(modifier = Modifier.size(4.dp))
                    IconBox(
                        iconSlot = it,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically),
                        color = DesignTheme.colors.brandPromotionalDark
                    )
                }
            }
        }
        LogoDecoration(
            spec = DecorationSpec.Logo(
                logo = batch.storeLogo
            ),
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = batch.orderType,
            style = TextStyleSpec.bodyMedium1
        )
    }
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Miles are optional; when null, the bag icon and item count move to the start of the row
        // with no leading gap.
        batch.miles?.let {
            Icon(icon = Icons.Car, contentDescription = null)
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = it,
                style = TextStyleSpec.bodyMedium2
            )
            // The 24dp gap separates the miles group from the item count and is only added when
            // miles are shown.
            Spacer(modifier = Modifier.size(24.dp))
        }
        Icon(icon = Icons.Bag, contentDescription = null)
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = batch.items,
            style = TextStyleSpec.bodyMedium2
        )
    }
    // The 16dp bottom padding closes the card body, mirroring the 16dp top padding of the first
    // row.
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = batch.storeAddress,
            style = TextStyleSpec.bodyMedium2
        )
    }
}

@Composable
private fun Promotion(spec: PromotionSpec) {
    // Top 15dp and bottom 17dp add up to 32dp, the same total vertical padding as 16dp on each
    // side, but they shift the text 1dp up.
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 17.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 16dp icon is centered against the text line, because the row aligns its other
        // children to the top.
        IconBox(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterVertically),
            iconSlot = spec.icon,
            color = DesignTheme.colors.brandPromotionalDark
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = spec.text,
            style = TextStyleSpec.bodyMedium2,
            color = DesignTheme.colors.brandPromotionalDark
        )
    }
}

/**
 * The preview receives each batch spec from ShopperBatchCardPreviewProvider, so every spec it
 * supplies renders once.
 */
@Preview
@Composable
private fun ShopperBatchCardPreviews(
    @PreviewParameter(ShopperBatchCardPreviewProvider::class) batch: CardSpec.Shopper.Batch
) {
    ShopperBatchCard(spec = batch)
}
