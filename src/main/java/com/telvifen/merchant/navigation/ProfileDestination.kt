/*
 * Renders the profile route by passing the host's navigation controller to ComposeProfileScreen,
 * which is named by its full package path instead of an import.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

@Composable
internal fun profileContent(navController: NavHostController) {
    com.telvifen.merchant.feature.profile.ComposeProfileScreen(navController = navController)
}
