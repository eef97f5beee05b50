/*
 * Builds the error views shown by screens and a helper for error snackbars. The not-found screen
 * hands its drawable, title, description and retry callback to ComposeEmptyScreen. The message
 * screen shows a red icon and red text, or falls back to ErrorScreen when no message is given.
 * errorState is not composable: it launches a coroutine in the caller's scope, because showing a
 * snackbar suspends.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvifen.base.stringValue
import com.telvifen.base.theme.Red
import com.telvifen.merchant.DrawableResources
import com.telvifen.merchant.localization.StringsResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Retrying is wired as the empty-screen action, so a tap on that action calls onRetry directly.
 */
@Composable
fun ComposeErrorNotFoundScreen(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    ComposeEmptyScreen(
        modifier = modifier,
        painter = painterResource(DrawableResources.ic_error_not_found),
        stateTitle = StringsResource.ErrorPageNotFound,
        stateDescription = StringsResource.ErrorPageNotFoundDescription,
        onActionClicked = onRetry
    )
}

@Composable
fun ComposeErrorScreen(modifier: Modifier = Modifier, message: String?) {
    // With a null message, ErrorScreen takes no parameters, so the caller's modifier, the
    // "errorScreen" test tag and the padding only apply when a message is shown.
    if (message == null) ErrorScreen() else
        Column(
            modifier = modifier
                .fillMaxSize()
                .testTag("errorScreen")
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription leaves the icon out of accessibility output, so the text
            // below carries the meaning.
            Icon(
                imageVector = Icons.Default.ErrorOutline,
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                tint = Red
            )
            Text(
                text = message,
                color = Red,
                textAlign = TextAlign.Center
            )
        }
}

@Composable
fun ErrorScreen() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box aligns content to TopStart, but this align(Center) overrides it, so the text
        // sits in the middle.
        Text(
            text = StringsResource.SomethingWentWrong.stringValue(),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

fun errorState(
    showError: Boolean,
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    errorMessage: String
) {
    // Nothing is shown when showError is false. Each true call launches its own coroutine, and
    // showSnackbar waits for the current snackbar, so repeated calls queue one after another.
    if (showError) {
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = errorMessage
            )
        }
    }
}
