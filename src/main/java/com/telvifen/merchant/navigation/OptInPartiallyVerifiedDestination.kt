/*
 * Shows the opt-in result dialog with its result fixed to the partially verified success case, and
 * hands it the host controller for this destination.
 */
package com.telvifen.merchant.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.optin.OptInResult
import com.telvifen.merchant.feature.optin.OptInResultDialog

@Composable
internal fun optInPartiallyVerifiedSuccessDialogContent(navController: NavHostController) {
    OptInResultDialog(
        navController = navController,
        result = OptInResult.PartiallyVerifiedSuccess,
    )
}
