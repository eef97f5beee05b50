/*
 * Snackbar host slot that draws WalletSnackbarContentLambda inside DSTheme.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.compose.SnackbarHandler

internal class WalletSnackbarHostLambda(
    private val snackbarHandler: SnackbarHandler
) : @Composable (SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(it: SnackbarHostState) {
        // A fresh content lambda is built and invoked inline on each composition of this slot.
        DSTheme { WalletSnackbarContentLambda(snackbarHandler)() }
    }
}
