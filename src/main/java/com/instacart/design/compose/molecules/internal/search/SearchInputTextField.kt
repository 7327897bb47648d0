package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.adjustTextColor

private val SearchInputFieldHorizontalPadding = 4.dp

@Composable
internal fun RowScope.SearchInputTextField(
    hint: RichTextSpec,
    defaultEndIcon: IconSlot?,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource,
) {
    val isTextFieldFocused by interactionSource.collectIsFocusedAsState()
    // Focus switches between two body styles, and the hint uses the same style so it matches the
    // text that replaces it.
    val textStyle = if (isTextFieldFocused) TextStyleSpec.bodyMedium2 else TextStyleSpec.bodyMedium1
    val foreground = DesignTheme.colors.systemGrayscale70
        .let { if (DesignTheme.isHighContrast) adjustTextColor(it) else it }
    val mergedTextStyle = textStyle.value().merge(TextStyle(
        color = foreground,
    ))
    val hintColor = if (isTextFieldFocused) DesignTheme.colors.systemGrayscale50 else DesignTheme.colors.systemGrayscale70
    // The field keeps its own copy of the text, seeded from value only on first composition; later
    // changes to value are not picked up, so the caller cannot reset or replace the text through
    // it.
    val inputValue = remember { mutableStateOf(value) }
    // Read from the local state, so the hint and the end icon follow what is shown, not the value
    // parameter.
    val isInputEmpty = inputValue.value.text.isEmpty()
    val cursorBrush = SolidColor(ColorSpec.SystemGrayscale50.value())
    val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search)
    // Remembered per onSearch so the wrapping lambda is only rebuilt when the callback changes.
    val keyboardActions = KeyboardActions(onSearch = remember(onSearch) { { onSearch() } })
    val textFieldModifier = modifier
        .weight(1f)
        .padding(horizontal = SearchInputFieldHorizontalPadding)
    BasicTextField(
        value = inputValue.value,
        onValueChange = remember(inputValue, onValueChanged) {{ newValue: TextFieldValue ->
            // Line breaks are dropped so the query stays on a single line
            val filteredText = newValue.text.filterNot { it == '\n' }
            // The filtered value, not the raw one, is stored and reported, so a pasted "a\nb"
            // reaches both the field and the caller as "ab".
            inputValue.value = newValue.copy(text = filteredText)
            onValueChanged.invoke(inputValue.value)
        }},
        modifier = textFieldModifier,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = {innerTextField ->
            if (isInputEmpty) {
                Text(
                    text = hint,
                    style = textStyle,
                    color = hintColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            innerTextField()
        }
    )

    if (!isInputEmpty) {
        SearchIcon(
            false,
            iconSlot = Icons.Close,
            modifier = modifier.clickable(onClick = remember(inputValue, onValueChanged) {{
                inputValue.value = TextFieldValue()
                onValueChanged(inputValue.value)
            }})
        )
    } else {
        defaultEndIcon?.let { SearchIcon(false, iconSlot = it, modifier = modifier) }
    }
}
