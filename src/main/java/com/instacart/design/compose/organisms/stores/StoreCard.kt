package com.instacart.design.compose.organisms.stores

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.organisms.internal.Card
import com.instacart.design.compose.organisms.internal.CardType
import com.instacart.design.compose.organisms.specs.stores.StoreCardSpec
import com.instacart.design.compose.organisms.specs.stores.internal.StoreCardPreviewProvider
import com.instacart.design.compose.organisms.stores.internal.StoreContent
import com.instacart.design.compose.organisms.stores.internal.StoreTrailing

private val RoundedCornerSize = 12.dp
private val LogoBackgroundImageSize = 82.dp
private val LogoBackgroundShape = RoundedCornerShape(RoundedCornerSize)
private val LogoImageSize = 48.dp

@Composable
fun StoreCard(
    spec: StoreCardSpec,
    modifier: Modifier = Modifier,
) {
    // The whole card is the click target for spec.onClick.
    Card(
        cardType = CardType.Standard,
        modifier = modifier,
        onClick = spec.onClick
    ) {
        StoreCardContent(spec)
    }
}

@Composable
fun StoreCardContent(spec: StoreCardSpec) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 12.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .align(Alignment.Top),
            contentAlignment = Alignment.TopStart,
        ) {
            LogoBackgroundBox(spec.backgroundImage)
            // Drawn after the background, so the 48dp logo sits on top of it and is centred in the
            // Box the background sizes.
            ContentBox(
                contentSlot = spec.logoImage,
                modifier = Modifier
                    .size(LogoImageSize)
                    .align(Alignment.Center),
            )
        }
        // Weight 1f takes all width left after the logo and trailing slot, pushing the trailing
        // content to the end; it centres vertically while the logo stays top-aligned.
        StoreContent(
            spec,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        )
        // The RowScope is passed on so the trailing slot can use row-only modifiers; with no
        // trailing slot the content keeps the full remaining width.
        spec.trailing?.let { slot ->
            StoreTrailing(
                slot
            )
        }
    }
}

@Composable
private fun LogoBackgroundBox(slot: ContentSlot?) {
    // With no background image nothing is drawn here, and the Box shrinks to the logo's own size.
    slot ?: return
    // Width is fixed at 82dp, but height is only a minimum, so a taller background stretches the
    // Box and the logo stays centred on it.
    ContentBox(
        contentSlot = slot,
        modifier = Modifier
            .width(LogoBackgroundImageSize)
            .defaultMinSize(minHeight = LogoBackgroundImageSize)
            .clip(LogoBackgroundShape)
    )
}

@Preview(showBackground = true)
@Composable
fun StoreCardPreview(
    @PreviewParameter(StoreCardPreviewProvider::class)
    spec: StoreCardSpec
) {
    StoreCard(spec = spec)
}
