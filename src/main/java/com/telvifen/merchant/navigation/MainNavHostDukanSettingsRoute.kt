/*
 * Shows DukanSettingsScreen for this destination, passing only the controller since no route
 * arguments are read.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.stores.dukan.DukanSettingsScreen

@Composable
internal fun dukanSettingsContent(navController: NavHostController) {
    DukanSettingsScreen(navController)
}
