/*
 * Shows the opt-in result dialog with its result fixed to the success case, and hands it the host
 * controller for this destination.
 */
package com.telvifen.merchant.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.optin.OptInResult
import com.telvifen.merchant.feature.optin.OptInResultDialog

@Composable
internal fun optInSuccessDialogContent(navController: NavHostController) {
    OptInResultDialog(
        navController = navController,
        result = OptInResult.Success,
    )
}
