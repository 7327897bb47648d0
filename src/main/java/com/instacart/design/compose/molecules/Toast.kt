package com.instacart.design.compose.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.bodyMedium1
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.ToastDuration
import com.instacart.design.compose.foundation.ToastSpec
import com.instacart.design.compose.foundation.rememberRipple

@Composable
fun Toast(
    spec: ToastSpec,
    modifier: Modifier = Modifier,
) {
    // Outer padding and navigation bar insets sit outside the surface, so the toast floats above
    // the system bar and away from screen edges.
    Surface(
        modifier = modifier
            .padding(
                horizontal = HorizontalPadding,
                vertical = VerticalPadding
            )
            .navigationBarsPadding(),
        shape = ToastShape,
        elevation = ElevationHigh
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading gap keeps the icon, or the message when there is no icon, off the rounded
            // edge; it mirrors the trailing gap on the other side.
            Spacer(modifier = Modifier.width(InternalHorizontalPadding))
            val icon = spec.icon
            if (icon != null) {
                IconBox(
                    iconSlot = icon,
                    modifier = Modifier.size(IconSize)
                )
                // An 8 dp gap follows the icon only when one is present, so an iconless toast has
                // no extra indent.
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Weight 1 lets the message take all width left after the icon and action, so the
            // action stays pinned to the end and long text wraps instead of pushing it out.
            BasicText(
                text = spec.message,
                style = bodyMedium1.copy(
                    color = DesignTheme.colors.systemGrayscale70
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = InternalVerticalPadding)
            )
            val actionLabel = spec.actionLabel
            if (actionLabel != null) {
                BasicText(
                    text = actionLabel,
                    style = bodyMedium1.copy(
                        color = DesignTheme.colors.brandPrimaryRegular
                    ),
                    modifier = Modifier
                        .clickable(
                            indication = rememberRipple(),
                            interactionSource = remember { MutableInteractionSource() },
                            role = Role.Button,
                            onClick = { spec.performAction() }
                        )
                        .padding(
                            horizontal = InternalHorizontalPadding,
                            vertical = InternalVerticalPadding
                        )
                )
            } else {
                // With no action, this spacer matches the inset the action label's own horizontal
                // padding would give, so the message never touches the right edge.
                Spacer(modifier = Modifier.width(InternalHorizontalPadding))
            }
        }
    }
}

@Preview
@Composable
private fun ToastPreview() {
    Toast(spec = ToastSpecPreviewImpl())
}

/**
 * Fixed sample values drive the preview; its action and dismiss do nothing.
 */
@Stable
private data class ToastSpecPreviewImpl(
    override val message: String = "Added to Cart",
    override val actionLabel: String = "Undo",
    override val icon: IconSlot = Icons.Cart,
    override val duration: ToastDuration = ToastDuration.Short
) : ToastSpec {

    override fun performAction() {}

    override fun dismiss() {}
}

private val ToastShape = RoundedCornerShape(8.dp)
/**
 * The horizontal outer margin follows the shared keyline so the toast lines up with other screen
 * content.
 */
private val HorizontalPadding = Keyline
private val VerticalPadding = 12.dp
private val InternalVerticalPadding = 12.dp
private val InternalHorizontalPadding = 12.dp
private val IconSize = 24.dp
