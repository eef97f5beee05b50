package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.preferences.ComposePreferencesScreen

@Composable
internal fun preferencesContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // The route's argument is text ("true" / "false"). The "?: true" fallback only applies when the
    // arguments bundle itself is null. A bundle that lacks the "isDismissible" key reads as false.
    ComposePreferencesScreen(navController = navController, backStackEntry.arguments?.let { it.getString("isDismissible").toBoolean() } ?: true)
}
