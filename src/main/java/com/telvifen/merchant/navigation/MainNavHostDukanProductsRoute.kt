package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.stores.dukan.DukanProductsScreen

/**
 * Content for the Dukan products destination. It reads no arguments, and the animation scope and
 * back stack entry go unused.
 */
@Suppress("unused")
private class MainNavHostDukanProductsRoute(
    private val navController: NavHostController,
) : Function2<AnimatedContentScope<String>, NavBackStackEntry, Unit> {
    @Composable
    override fun invoke(
        row: AnimatedContentScope<String>,
        backStackEntry: NavBackStackEntry,
    ) {
        DukanProductsScreen(navController)
    }
}
