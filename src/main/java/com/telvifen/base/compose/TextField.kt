/*
 * Builds two single-line outlined text fields that share one look: each is tagged for test lookup,
 * stretched to full width, labelled at 14sp and given a PaleTeal focused border. The caller owns
 * the text, passing the current value in and getting each edit back through onValueChange. The
 * fields keep no copy of it. The password variant adds one piece of its own state, a flag that a
 * trailing button flips to show or mask the text.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import com.telvifen.base.theme.ErrorRed
import com.telvifen.base.theme.PaleTeal

/**
 * onValueChange defaults to a no-op, so a caller that passes no handler gets a field whose text
 * never changes from fieldValue. No error colors are set here, so isError uses the theme's default
 * error colors, not ErrorRed.
 */
@Composable
fun MainPasswordField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tag: String,
    fieldValue: String,
    label: String,
    color: Color = MaterialTheme.colors.onBackground,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    leadingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    onValueChange: (String) -> Unit = {}
) {
    // The text starts masked. remember keeps the flag across recompositions, but it resets to
    // masked when the field leaves composition or the activity is recreated.
    val fieldVisibility = remember {
        mutableStateOf(false)
    }
    // Flipping the flag recomposes this call and swaps visualTransformation between None and
    // PasswordVisualTransformation. This changes only how the text is drawn: onValueChange still
    // gets the plain text.
    OutlinedTextField(
        value = fieldValue,
        onValueChange = onValueChange,
        modifier = modifier
            .testTag(tag)
            .fillMaxWidth(),
        enabled = enabled,
        label = { Text(text = label, fontSize = 14.sp) },
        leadingIcon = leadingIcon,
        trailingIcon = {
            IconButton(onClick = {
                fieldVisibility.value = !fieldVisibility.value
            }) {
                // The open-eye icon shows while the text is visible and the crossed-out one while
                // it is masked.
                Icon(
                    imageVector = if (fieldVisibility.value) Icons.Rounded.Visibility else Icons.Rounded.VisibilityOff,
                    contentDescription = ""
                )
            }
        },
        isError = isError,
        visualTransformation = if (fieldVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = color,
            focusedBorderColor = PaleTeal,

            )
    )

}

/**
 * Unlike the password field, onValueChange has no default, so every caller must handle edits.
 */
@Composable
fun MainTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tag: String,
    fieldValue: String,
    label: String? = null,
    placeholder: String? = null,
    color: Color = MaterialTheme.colors.onBackground,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    onValueChange: (String) -> Unit
) {

    // A null label or placeholder passes no slot at all rather than an empty Text. When isError is
    // true, the border and label turn ErrorRed.
    OutlinedTextField(
        value = fieldValue,
        onValueChange = onValueChange,
        modifier = modifier.testTag(tag).fillMaxWidth(),
        enabled = enabled,
        label = if (label!=null) {{Text(text = label, fontSize = 14.sp)}} else null,
        placeholder = if (placeholder!=null) {{Text(text = placeholder, fontSize = 14.sp)}} else null,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = color,
            focusedBorderColor = PaleTeal,
            errorBorderColor = ErrorRed,
            errorLabelColor = ErrorRed
        )
    )

}
