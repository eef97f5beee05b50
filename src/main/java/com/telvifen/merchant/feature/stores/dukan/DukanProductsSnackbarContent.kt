/*
 * Draws the snackbar host within the design theme from the injected SnackbarHandler. The
 * side-effect handler takes the same handler type, so both can share one instance.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.compose.SnackbarHost

class DukanProductsSnackbarContent(private val snackbarHandler: SnackbarHandler) {
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        DSTheme {
            SnackbarHost(
                snackbarHandler = snackbarHandler
            )
        }
    }
}
