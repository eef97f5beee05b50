/*
 * Shows DukanProductsScreen for this destination; no route arguments are read, so the controller
 * is the only input.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.stores.dukan.DukanProductsScreen

@Composable
internal fun dukanProductsContent(navController: NavHostController) {
    DukanProductsScreen(navController)
}
