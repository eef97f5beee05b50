/*
 * Renders the merchant insights screen for its navigation destination and passes the host
 * controller through, so the screen can navigate onward.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.merchantInsights.MerchantInsightsScreen

@Composable
internal fun merchantInsightsContent(navController: NavHostController) {
    MerchantInsightsScreen(navController)
}
