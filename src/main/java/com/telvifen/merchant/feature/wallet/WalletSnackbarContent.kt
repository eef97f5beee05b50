/*
 * Renders the wallet screen's snackbars as a composable taking a SnackbarHostState, drawing them
 * through a SnackbarHandler inside the design-system theme.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.compose.SnackbarHost

internal class WalletSnackbarContent(private val snackbarHandler: SnackbarHandler) :
    @Composable (SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(snackbarHostState: SnackbarHostState) {
        DSTheme {
            // The incoming SnackbarHostState is not used; only snackbarHandler is given to the
            // host.
            SnackbarHost(
                snackbarHandler = snackbarHandler
            )
        }
    }
}
