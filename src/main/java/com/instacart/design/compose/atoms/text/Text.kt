package com.instacart.design.compose.atoms.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.utils.thenIfNonNull

/**
 * Draws a [TextSpec] or [RichTextSpec] in a design text style. An unspecified [color] falls back to
 * the style's colour, then to systemGrayscale70; the other arguments override the style when set.
 */
@Composable
fun Text(
    text: RichTextSpec,
    modifier: Modifier = Modifier,
    style: TextStyleSpec = TextStyleSpec.bodyMedium2,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Must be read in composition, because named styles take their values from the enclosing
    // DesignTheme's typography.
    val baseStyle = style.value()
    val textColor = color.takeOrElse { baseStyle.color.takeOrElse { DesignTheme.colors.systemGrayscale70 } }
    // merge keeps the base value wherever the override is unspecified or null, so only the
    // arguments a caller sets replace style attributes. A null textAlign becomes Unspecified for
    // this reason.
    val mergedStyle = baseStyle.merge(
        TextStyle(
            color = textColor,
            fontSize = fontSize,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Unspecified,
            lineHeight = lineHeight,
        )
    )
    val annotatedString = text.value()
    // Null when the text has no click handler. In that case no tap detector is attached.
    val onClick = text.onAnnotatedStringClick()
    // Filled in by onTextLayout. Until the first layout it stays null, and taps are ignored.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    BasicText(
        text = annotatedString,
        modifier = modifier.thenIfNonNull(onClick) { click ->
            // A tap reports the string annotations under the tapped character.
            pointerInput(click, annotatedString) {
                // Keyed on click and annotatedString, so the detector restarts and never matches a
                // new string against an old handler.
                detectTapGestures { position ->
                    val offset = layoutResult?.getOffsetForPosition(position) ?: return@detectTapGestures
                    // A zero-length range at the tapped offset returns the annotations covering
                    // that character. When several overlap, only the first is reported.
                    annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let(click)
                }
            }
        },
        style = mergedStyle,
        onTextLayout = { layoutResult = it },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = text.inlineContent(),
    )
}
