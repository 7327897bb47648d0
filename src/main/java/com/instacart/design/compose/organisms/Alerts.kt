package com.instacart.design.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.AlertSpec

const val AlertTestTag = "Alert"

/**
 * Alert notifies user about latest changes, ongoing progresses or future tasks.
 *
 * @param [spec] fill in all the details about the alert
 * @param [modifier] additional parameters if you need to modify the behavior of the alert
 */
@Composable
fun Alert(
    spec: AlertSpec,
    modifier: Modifier = Modifier,
) {
    // A null onDismissRequest makes the alert non-cancelable: back press and outside taps are both
    // ignored.
    val cancelable = spec.onDismissRequest != null
    // Keyed on cancelable so the DialogProperties are rebuilt only when dismissability flips, not
    // on every recomposition.
    val dialogProperties = remember(cancelable) { cancelable.properties() }
    AlertBase(
        onDismissRequest = spec.onDismissRequest ?: {},
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Title(spec.title, keyline)
                spec.description?.let { Description(it, keyline) }
                Spacer(modifier = Modifier.height(keyline))
                // Actions stack top to bottom as tertiary, secondary, primary, so the primary
                // action always sits last, at the bottom edge.
                spec.tertiaryAction?.let { Action(it, primary = false, keyline) }
                spec.secondaryAction?.let { Action(it, primary = false, keyline) }
                Action(spec.primaryAction, primary = true, keyline)
            }
        },
        modifier = modifier,
        properties = dialogProperties,
    )
}

/**
 * Alert for displaying additional context, decisions or actions to the user
 *
 * @param [onDismissRequest] if alert can be dismissed, pass a function that is called when a user action attempts to dismiss a dialog. Otherwise leave if empty
 * @param [modifier] additional parameters if you need to modify the behavior of the alert
 */
@Composable
fun AlertBase(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        Surface(
            modifier = modifier.testTag(AlertTestTag),
            shape = DialogShape
        ) {
            content()
        }
    }
}

/**
 * The same flag drives both dismiss paths, so back press and outside tap are always enabled or
 * disabled together.
 */
internal fun Boolean.properties() = DialogProperties(
    dismissOnBackPress = this,
    dismissOnClickOutside = this
)

@Composable
private fun ColumnScope.Title(title: TextSpec, keyline: Dp) {
    Text(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = keyline)
            .padding(top = keyline),
        text = title,
        style = TextStyleSpec.subtitle1,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun ColumnScope.Description(text: TextSpec, keyline: Dp) {
    Text(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = keyline),
        text = text,
        style = TextStyleSpec.bodyMedium2,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun Action(action: AlertSpec.Action, primary: Boolean, keyline: Dp) {
    // Each action is preceded by a 1dp divider, including the first, which separates the actions
    // from the text above.
    Box(
        Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(DesignTheme.colors.systemGrayscale20)
    )

    val rippleIndication = rememberRipple()
    // Remembered per Action call, so each button keeps its own press and ripple state.
    val interactionSource = remember { MutableInteractionSource() }
    val style = if (primary) TextStyleSpec.bodyLarge1 else TextStyleSpec.bodyLarge2
    val color = DesignTheme.colors.brandPrimaryRegular

    Box(
        Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                role = Role.Button,
                onClick = action.onClick
            )
            .fillMaxWidth()
    ) {
        // The Box takes its height from the text padding (14dp top, 17dp bottom plus the line),
        // while the text fills the full clickable width.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(top = 14.dp, bottom = 17.dp)
                .padding(horizontal = keyline),
            text = action.label,
            style = style,
            color = color,
            textAlign = TextAlign.Center,
            lineHeight = TextUnit.Unspecified
        )
    }
}

private val DialogShape = RoundedCornerShape(12.dp)
