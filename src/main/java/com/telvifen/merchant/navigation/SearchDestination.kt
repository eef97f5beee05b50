package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import kotlin.jvm.internal.Lambda

/**
 * Route content for the search screen. Nothing is read from the back stack entry; both held
 * dependencies are passed through unchanged.
 */
internal class SearchDestination(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel,
) : Lambda<Unit>(4) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        com.telvifen.merchant.feature.search.SearchScreen(
            navController = navController,
            mainViewModel = mainViewModel,
        )
    }
}
