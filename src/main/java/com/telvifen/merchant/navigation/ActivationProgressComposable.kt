package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.activationprogress.ActivationProgressScreen

internal class ActivationProgressComposable(
    private val navController: NavHostController
) {
    /**
     * Route arguments are ignored, and the screen gets only the controller for its onward
     * navigation.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ActivationProgressScreen(navController)
    }
}
