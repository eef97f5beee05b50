/*
 * Catalog destination: reads the optional "tab" string from the back stack entry and passes it
 * with the navigation controller to CatalogScreen.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.favourites.CatalogScreen

@Composable
internal fun catalogContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // CatalogScreen gets null when the arguments bundle is missing or has no "tab" key.
    CatalogScreen(navController = navController, backStackEntry.arguments?.getString("tab"))
}
