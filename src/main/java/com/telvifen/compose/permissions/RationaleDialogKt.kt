/*
 * Shows a permission-rationale alert with caller-supplied body text, a fixed title and fixed
 * button labels.
 */
@file:JvmName("RationaleDialogKt")

package com.telvifen.compose.permissions

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R

@Composable
fun RationaleDialog(
    text: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside, pressing back and pressing the Cancel button all route to onDismiss, so the
    // caller sees one dismissal path; only the OK button calls onConfirm.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { onConfirm() }
            ) {
                // Labels are resolved from the current composition's string resources, not passed
                // in like the body text.
                Text(
                    text = stringResource(id = R.string.ok)
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onDismiss() }
            ) {
                Text(
                    text = stringResource(id = R.string.cancel)
                )
            }
        },
        title = {
            Text(
                text = stringResource(id = R.string.permission_required)
            )
        },
        text = {
            Text(text = text)
        },
        backgroundColor = DSTheme.colors.background.light,
    )
}
