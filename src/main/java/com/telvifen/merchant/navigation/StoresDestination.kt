/*
 * Opens StoresScreen with the storeProvider and linkingCode route arguments in that positional
 * order, passing null for either one when it or the arguments bundle is missing.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.stores.StoresScreen

@Composable
internal fun storesContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    StoresScreen(
        navController,
        backStackEntry.arguments?.getString("storeProvider", null),
        backStackEntry.arguments?.getString("linkingCode", null),
    )
}
