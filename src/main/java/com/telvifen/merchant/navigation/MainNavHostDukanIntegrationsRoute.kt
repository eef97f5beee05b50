/*
 * Shows DukanIntegrationsScreen for this destination; it reads no route arguments, so only the
 * controller is passed through.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.stores.dukan.DukanIntegrationsScreen

@Composable
internal fun dukanIntegrationsContent(navController: NavHostController) {
    DukanIntegrationsScreen(navController)
}
