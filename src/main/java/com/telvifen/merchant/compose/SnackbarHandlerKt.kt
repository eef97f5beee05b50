/*
 * Draws the handler's host state, picking the design-system snackbar that matches the handler's
 * current type.
 */
@file:JvmName("SnackbarHandlerKt")

package com.telvifen.merchant.compose

import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telvifen.design.component.ErrorSnackbar
import com.telvifen.design.component.SuccessSnackbar

@Composable
fun SnackbarHost(
    modifier: Modifier = Modifier,
    snackbarHandler: SnackbarHandler,
) = SnackbarHost(
    hostState = snackbarHandler.snackbarHostState,
    modifier = modifier,
) { data ->
    when (snackbarHandler.type) {
        // Reading type, which is Compose state, makes this content recompose when the type
        // changes; None draws nothing.
        SnackbarType.Success -> SuccessSnackbar(snackbarData = data)
        SnackbarType.Error -> ErrorSnackbar(snackbarData = data)
        else -> {}
    }
}
