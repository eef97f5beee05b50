/*
 * Shows a label above a single-line outlined text field whose text is owned by the caller. Each
 * edit goes to onChange, and the field shows the new text only once the caller passes it back as
 * value.
 */
package com.telvifen.merchant.feature.stores.dukan.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.regular

/**
 * The label, spacer and field are emitted without a container, so the parent layout must stack
 * them vertically.
 */
@Composable
fun SingleLineField(fieldName: String, value: String, keyboardType: KeyboardType, onChange: (String) -> Unit) {
    Text(text = fieldName, style = DSTheme.typography.body2.regular, color = DSTheme.colors.content.main)
    Spacer(modifier = Modifier.size(5.dp))
    // keyboardType only chooses which keyboard appears and does not filter the input; the
    // unfocused border uses the background colour, so the outline can only be seen while the field
    // has focus.
    OutlinedTextField(value = value, onValueChange = { onChange(it) }, modifier = Modifier.fillMaxWidth(), singleLine = true, maxLines = 1,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = DSTheme.colors.content.main,
            backgroundColor = DSTheme.colors.background.light,
            unfocusedBorderColor = DSTheme.colors.background.light,
            errorCursorColor = DSTheme.colors.semantic.error.content,
            errorBorderColor = DSTheme.colors.semantic.error.content
        ))
}
