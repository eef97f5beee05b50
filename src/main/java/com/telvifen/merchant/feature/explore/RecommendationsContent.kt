/*
 * Holds the nav controller and renders RecommendationsScreen with it when invoke is called from
 * composition.
 */
package com.telvifen.merchant.feature.explore

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.explore.recommendations.RecommendationsScreen

internal class RecommendationsContent(
    private val navController: NavHostController,
) {
    @Composable
    fun invoke() {
        RecommendationsScreen(
            navController = navController,
        )
    }
}
