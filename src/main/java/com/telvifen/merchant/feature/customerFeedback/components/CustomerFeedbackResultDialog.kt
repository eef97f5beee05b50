/*
 * Shows a modal result dialog with a centred title, an optional message and a full-width OK button
 * while the given dialog state reports it is showing. The public composable decides visibility and
 * builds the dialog window and white rounded surface, then hands the title, message and click
 * callback to a private composable that lays out the content. Nothing here changes the dialog
 * state, so the caller must hide the dialog, typically from onOkClick.
 */
package com.telvifen.merchant.feature.customerFeedback.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.telvifen.base.compose.DialogState
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.localization.R

@Composable
fun CustomerFeedbackResultDialog(
    dialogState: DialogState,
    title: String,
    message: String? = null,
    onOkClick: () -> Unit
) {
    // When showing is false nothing is composed, so the dialog disappears on the next
    // recomposition after the caller clears the state.
    if (dialogState.showing) {
        // The empty onDismissRequest and disabled back-press and outside-click dismissal leave the
        // OK button as the only way out.
        Dialog(
            onDismissRequest = {},
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        ) {
            Surface(
                modifier = Modifier.padding(12.dp),
                shape = RoundedCornerShape(15.dp),
                color = Color.White
            ) {
                // The content below reads DSTheme shapes, colors and typography.
                DSTheme {
                    CustomerFeedbackResultDialogContent(
                        title = title,
                        message = message,
                        onOkClick = onOkClick
                    )
                }
            }
        }
    }
}

@Composable
private fun CustomerFeedbackResultDialogContent(
    title: String,
    message: String?,
    onOkClick: () -> Unit
) {
    // Children are spaced 16dp apart, so without a message the gap falls only between the title
    // and the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(DSTheme.shapes.small)
            .background(DSTheme.colors.background.main)
            .padding(horizontal = 30.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = DSTheme.typography.heading2.bold,
            textAlign = TextAlign.Center,
        )
        // A null message emits no Text at all, rather than an empty line.
        message?.let {
            Text(
                text = it,
                style = DSTheme.typography.body1.medium,
                textAlign = TextAlign.Center,
            )
        }
        // The label comes from the localization module's ok string.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.ok),
            onClick = onOkClick
        )
    }
}
