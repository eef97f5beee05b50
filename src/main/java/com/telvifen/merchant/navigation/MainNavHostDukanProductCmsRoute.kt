/*
 * Shows DukanProductCMSScreen for the product whose sku is carried in the route arguments.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.stores.dukan.DukanProductCMSScreen

@Composable
internal fun dukanProductDetailsContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // requireNotNull throws IllegalArgumentException if no sku string is present, so the screen
    // never receives null.
    DukanProductCMSScreen(navController, requireNotNull(backStackEntry.requiredArguments().getString("sku")))
}
