/*
 * Onboarding guide destination: gives the navigation controller to OnboardingGuideScreen and reads
 * nothing from the back stack entry.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.onboarding.guide.OnboardingGuideScreen

@Composable
internal fun onboardingGuideContent(navController: NavHostController) {
    OnboardingGuideScreen(navController)
}
