package com.telvifen.merchant.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.optin.OptInResult
import com.telvifen.merchant.feature.optin.OptInResultDialog

/**
 * The back stack entry is never read; this destination always shows the success result, whatever
 * the route carried.
 */
internal class OptInSuccessDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        OptInResultDialog(
            navController = navController,
            optInResult = OptInResult.Success,
        )
    }
}
