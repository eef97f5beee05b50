/*
 * Renders the withdrawals route by passing WithdrawalsScreen the navigation controller and the
 * walletCurrencyIsoCode argument read from the back stack entry.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.withdrawals.WithdrawalsScreen

@Composable
internal fun withdrawalContent(navController: NavHostController, it: NavBackStackEntry) {
    // The code is null if the entry has no arguments or lacks that key.
    WithdrawalsScreen(
        navController = navController,
        walletCurrencyIsoCode = it.arguments?.getString("walletCurrencyIsoCode")
    )
}
