/*
 * Shows an alert dialog with a title, a description and one text field, and reports the typed text
 * through a callback. The typed text lives only while the dialog is in composition. The dialog
 * never closes itself: the caller removes it from composition after either callback.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.base.stringValue
import com.telvifen.merchant.localization.StringsResource

/**
 * Asks for a line of text: [onConfirm] gets what was typed, [onCancel] runs when the dialog is
 * dismissed.
 */
@Composable
fun PromptDialog(
    titleStrResourceKey: StringsResource,
    descriptionStrResourceKey: StringsResource,
    buttonTextStrResourceKey: StringsResource,
    onCancel: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // remember keeps the typed text across recompositions, but it starts empty again each time the
    // dialog enters composition.
    var text by remember { mutableStateOf("") }
    // With no dismiss button, onCancel runs only on a tap outside or a back press.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(text = titleStrResourceKey.stringValue()) },
        text = {
            Column {
                // stringValue reads the current configuration, so a locale change recomposes these
                // texts.
                Text(text = descriptionStrResourceKey.stringValue())
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    value = text,
                    onValueChange = { text = it }
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(text) }) {
                // onConfirm gets the text as typed, possibly empty; nothing here trims or checks
                // it.
                Text(text = buttonTextStrResourceKey.stringValue())
            }
        }
    )
}
