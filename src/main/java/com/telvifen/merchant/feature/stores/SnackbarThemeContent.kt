/*
 * Builds the snackbar host slot, which shows the handler's snackbars inside the design theme. The
 * SnackbarHostState passed to the slot is not used, so the handler alone decides what is shown.
 */
package com.telvifen.merchant.feature.stores

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.compose.SnackbarHost

fun SnackbarThemeContent(snackbarHandler: SnackbarHandler): @Composable (SnackbarHostState) -> Unit = {
    DSTheme {
        SnackbarHost(
            snackbarHandler = snackbarHandler,
        )
    }
}
