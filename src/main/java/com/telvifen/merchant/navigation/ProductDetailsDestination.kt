package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.main.MainViewModel

internal class ProductDetailsDestination(
    private val mainViewModel: MainViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        @Suppress("unused") animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ComposeProductDetailsScreen(
            mainViewModel = mainViewModel,
            navController = navController,
            productId = backStackEntry.arguments?.getString("productId"),
        )
    }
}
