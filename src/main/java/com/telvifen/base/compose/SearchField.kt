/*
 * Shows a single-line Material text field for search input, with a search icon, a clear icon and a
 * keyboard search action. Typed text is written into a MutableState, and each edit then reports
 * the new value through onChange. Pressing the keyboard's search key passes the current text to
 * onSearch. Clearing empties the state and reports the empty string through onChange only.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * searchField defaults to state remembered inside this composable; passing a caller-owned state
 * instead lets the caller read or set the query directly.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    onSearch: (String) -> Unit,
    onChange: (String) -> Unit = {},
    searchField: MutableState<String> = remember { mutableStateOf("") }
) {
    val keyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        )
    val allCorners = RoundedCornerShape(10.dp)
    // The background and the focused, unfocused and disabled indicator lines are all transparent,
    // so only the label, text and icons are drawn.
    val colorsTextField = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
    // onSearch fires only from the IME search action, not per keystroke, and reads the state as it
    // is at the moment the key is pressed.
    val keyboardActions = KeyboardActions(onSearch = {
        onSearch(searchField.value)
    })

    // The test tag is chained onto the caller's modifier, so UI tests can find the field by
    // "search_field" whatever modifier is passed.
    TextField(
        modifier = modifier.testTag("search_field"),
        value = searchField.value,
        onValueChange = { text ->
            searchField.value = text
            onChange(searchField.value)
        },
        enabled = enabled,
        label = { Text(text = label, fontSize = 14.sp) },
        leadingIcon = {
            Icon(
                imageVector = Icons.Outlined.Search,
                contentDescription = null
            )
        },
        trailingIcon = {
            // Clear button, shown only while there is text to clear
            if (searchField.value.isNotEmpty()) {
                // The icon has no content description, so accessibility services get no spoken
                // name for the clear action.
                Icon(
                    imageVector = Icons.Outlined.Cancel,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // Resetting the shared state also hides this icon on the next
                        // recomposition, because the isNotEmpty check above becomes false.
                        searchField.value = ""
                        // A clear reports "" through onChange but never calls onSearch, so
                        // submitting an empty query is left to the caller.
                        onChange(searchField.value)
                    }
                )
            }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = allCorners,
        colors = colorsTextField
    )
}
