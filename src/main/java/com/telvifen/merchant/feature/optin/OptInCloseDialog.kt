package com.telvifen.merchant.feature.optin

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold

/**
 * Asks whether to leave the opt-in flow. The positive button confirms leaving; the negative button
 * and a tap outside the dialog keep the merchant on the step.
 */
@Composable
internal fun OptInCloseDialog(
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onNegativeClick,
        title = {
            Text(text = stringResource(R.string.opt_in_close_dialog_title), style = DSTheme.typography.body1.bold)
        },
        text = {
            Text(text = stringResource(R.string.opt_in_close_dialog_message), style = DSTheme.typography.body2)
        },
        confirmButton = {
            TextButton(onClick = onPositiveClick) {
                Text(text = stringResource(R.string.opt_in_close_dialog_positive_button))
            }
        },
        dismissButton = {
            TextButton(onClick = onNegativeClick) {
                Text(text = stringResource(R.string.opt_in_close_dialog_negative_button))
            }
        },
    )
}
