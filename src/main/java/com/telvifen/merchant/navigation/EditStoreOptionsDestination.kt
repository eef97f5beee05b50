/*
 * Shows EditStoreOptionsScreen for this destination; it reads no route arguments and only passes
 * along the host's nav controller.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.stores.dukan.EditStoreOptionsScreen

@Composable
internal fun dukanOptionsContent(navController: NavHostController) {
    EditStoreOptionsScreen(navController = navController)
}
