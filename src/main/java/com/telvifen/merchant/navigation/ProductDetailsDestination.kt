/*
 * Renders the product details screen for a back stack entry, passing on the shared main view model
 * and the product id from the route arguments.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.main.MainViewModel

@Composable
internal fun productContent(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // productId is null when the entry has no arguments or no "productId" key.
    ComposeProductDetailsScreen(
        mainViewModel = mainViewModel,
        navController = navController,
        productId = backStackEntry.arguments?.getString("productId"),
    )
}
