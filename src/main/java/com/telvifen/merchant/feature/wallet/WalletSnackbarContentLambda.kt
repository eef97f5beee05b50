/*
 * Composable content that renders SnackbarHost for the SnackbarHandler it was built with; it holds
 * no state of its own.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.Composable
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.compose.SnackbarHost

internal class WalletSnackbarContentLambda(
    private val snackbarHandler: SnackbarHandler
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(
            snackbarHandler = snackbarHandler,
        )
    }
}
