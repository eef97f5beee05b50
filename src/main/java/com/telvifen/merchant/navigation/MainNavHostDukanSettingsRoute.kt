package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.stores.dukan.DukanSettingsScreen

/**
 * Content for the Dukan settings destination. Only the nav controller is passed on, and no route
 * arguments are read.
 */
@Suppress("unused")
private class MainNavHostDukanSettingsRoute(
    private val navController: NavHostController,
) : Function2<AnimatedContentScope<String>, NavBackStackEntry, Unit> {
    @Composable
    override fun invoke(
        row: AnimatedContentScope<String>,
        backStackEntry: NavBackStackEntry,
    ) {
        DukanSettingsScreen(navController)
    }
}
