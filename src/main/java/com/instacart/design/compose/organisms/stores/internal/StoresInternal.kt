package com.instacart.design.compose.organisms.stores.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.colors.systemGrayscale70
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.placeholders.loadingText
import com.instacart.design.compose.atoms.text.PlaceholderText
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.organisms.specs.stores.CartTypeSpec
import com.instacart.design.compose.organisms.specs.stores.ServiceAvailabilitySpec
import com.instacart.design.compose.organisms.specs.stores.StoreContentSpec

private val SeparatorPaddingNormal = 2.dp

private val SeparatorPaddingExtra = 4.dp

@Composable
private fun ServiceAvailabilityBox(
    spec: ServiceAvailabilitySpec
) {
    // A blank text hides the whole box, icon included, so an availability with only an icon
    // renders nothing.
    if (spec.text.value().isNotBlank()) {

        val textStyle = serviceAvailabilityTextStyle(spec)

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Smart cast on spec.icon works because it is a stable val read; the 4.dp spacer only
            // follows an icon so text never starts indented.
            if (spec.icon != null) {
                IconBox(
                    iconSlot = spec.icon.iconSlot,
                    color = valueOrUnspecified(spec.icon.iconColor),
                    modifier = Modifier.size(spec.icon.size)
                )
                Spacer(modifier = Modifier.size(4.dp))
            }
            Text(
                text = spec.text,
                style = textStyle,
                modifier = Modifier
                    .loading(spec.text)
            )
        }
    }
}

@Composable
private fun CartTypeBox(
    spec: CartTypeSpec
) {
    val textStyle = TextStyleSpec.bodySmall1
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (spec.icon != null) {
            IconBox(
                iconSlot = spec.icon.iconSlot,
                modifier = Modifier.size(spec.icon.size)
            )
            Spacer(modifier = Modifier.size(4.dp))
        }
        Text(
            text = spec.typeString,
            style = textStyle
        )

        // The shared part is optional; when present it follows a separator drawn in the same text
        // style so the dot lines up with the cart type text.
        spec.sharedString?.let {
            Separator(
                modifier = Modifier.padding(start = SeparatorPaddingExtra, end = SeparatorPaddingExtra),
                styleSpec = textStyle,
                color = systemGrayscale70
            )
            Text(
                text = it,
                style = textStyle
            )
        }
    }
}

/**
 * Defaults match the service availability rows; callers override style and color when the dot sits
 * inside other text.
 */
@Composable
private fun Separator(
    modifier: Modifier = Modifier,
    styleSpec: TextStyleSpec = TextStyleSpec.bodyMedium2,
    color: Color = systemGrayscale30
) {
    Text(
        text = "•".toTextSpec(),
        modifier = modifier,
        style = styleSpec,
        color = color
    )
}

// Placeholder text gets extra top padding and the loading shimmer.
private fun Modifier.loading(spec: RichTextSpec) = run {
    // Placeholder text is pushed down 4.dp and gets the loading shimmer; real text keeps the
    // modifier unchanged apart from a non-loading loadingText call.
    val loading = spec is PlaceholderText
    if (loading) padding(top = 4.dp) else this
} .loadingText(visible = spec is PlaceholderText)

@Composable
private fun serviceAvailabilityTextStyle(spec: ServiceAvailabilitySpec): TextStyleSpec {
    // An explicit textStyleSpec wins entirely; the fallback is bodyMedium2 in grayscale 70.
    return spec.textStyleSpec ?: TextStyleSpec.bodyMedium2.copy(
        color = ColorSpec.SystemGrayscale70
    )
}

@Composable
private fun BadgesBox(attributes: List<MarkerSpec>) {
    // An empty list emits no FlowRow, so its 8.dp top padding never leaves a gap.
    if (attributes.isNotEmpty()) {
        FlowRow(
            modifier = Modifier.padding(top = 8.dp),
            mainAxisSpacing = 4.dp,
            crossAxisSpacing = 4.dp,
        ) {
            for (attribute in attributes) {
                Marker(markerSpec = attribute)
            }
        }
    }
}

@Composable
fun StoreContent(
    spec: StoreContentSpec,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label, name, category and extra are each limited to one line so the card height stays
        // predictable.
        spec.label?.let { label ->
            Text(
                text = label.text,
                style = TextStyleSpec.subtitle3.copy(color = label.color),
                maxLines = 1
            )
        }
        // Name is always shown and may itself be a placeholder while loading.
        Text(
            text = spec.name,
            modifier = Modifier.loading(spec.name),
            style = TextStyleSpec.bodyLarge1,
            maxLines = 1
        )
        spec.categoryAttributes?.let { categoryAttributes ->
            Text(
                text = categoryAttributes,
                modifier = Modifier.loading(categoryAttributes),
                style = TextStyleSpec.bodySmall1.copy(
                    color = ColorSpec.SystemGrayscale50
                ),
                maxLines = 1
            )
        }

        spec.cartType?.let { cartType ->
            CartTypeBox(spec = cartType)
        }

        // Skipped when empty so no empty FlowRow is added to the column.
        if(spec.serviceAvailabilities.isNotEmpty()) {
            FlowRow(
                crossAxisAlignment = FlowCrossAxisAlignment.Center
            ) {
                spec.serviceAvailabilities.forEachIndexed { index, item ->
                    ServiceAvailabilityBox(spec = item)
                    // The separator's end padding depends on the next item, so the last item gets
                    // no separator and index + 1 stays in range. With an icon next, the 4.dp
                    // spacer after that icon is not counted, but the icon itself adds visual gap,
                    // so 2.dp is used instead of 4.dp.
                    if(index != spec.serviceAvailabilities.lastIndex) {
                        // Less end padding when the next item starts with an icon.
                        Separator(
                            modifier = Modifier.padding(
                                start = SeparatorPaddingExtra,
                                end = if (spec.serviceAvailabilities[index + 1].icon != null)
                                    SeparatorPaddingNormal else
                                    SeparatorPaddingExtra
                            )
                        )
                    }
                }
            }
        }

        // Same layout as the primary availabilities, in a separate FlowRow so these wrap on their
        // own line below.
        if(spec.additionalServiceAvailabilities.isNotEmpty()) {
            FlowRow(
                crossAxisAlignment = FlowCrossAxisAlignment.Center
            ) {
                spec.additionalServiceAvailabilities.forEachIndexed { index, item ->
                    ServiceAvailabilityBox(spec = item)
                    // Same rule as above: no separator after the last item, and the gap shrinks
                    // when the next item has an icon.
                    if(index != spec.additionalServiceAvailabilities.lastIndex) {
                        Separator(
                            modifier = Modifier.padding(
                                start = SeparatorPaddingExtra,
                                end = if (spec.additionalServiceAvailabilities[index + 1].icon != null)
                                    SeparatorPaddingNormal else
                                    SeparatorPaddingExtra
                            )
                        )
                    }
                }
            }
        }

        spec.extra?.let { extra ->
            Text(
                text = extra,
                modifier = Modifier.loading(extra),
                style = TextStyleSpec.bodyMedium2.copy(
                    color = ColorSpec.BrandSecondaryRegular
                ),
                maxLines = 1
            )
        }

        // Badges come last and render nothing for an empty list.
        BadgesBox(attributes = spec.attributes)
    }
}
