package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.onboarding.guide.OnboardingGuideScreen

internal class OnboardingGuideComposable(private val navController: NavHostController) {
    /**
     * Forwards only the controller; the animation scope and back stack entry go unused.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        OnboardingGuideScreen(navController)
    }
}
