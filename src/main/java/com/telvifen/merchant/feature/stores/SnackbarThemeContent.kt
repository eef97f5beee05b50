package com.telvifen.merchant.feature.stores

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.compose.SnackbarHost

/**
 * Snackbar slot whose messages come from snackbarHandler, drawn with DSTheme styling applied here.
 */
class SnackbarThemeContent(private val snackbarHandler: SnackbarHandler) :
    @Composable (SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(it: SnackbarHostState) {
        DSTheme {
            SnackbarHost(
                handler = snackbarHandler,
            )
        }
    }
}
