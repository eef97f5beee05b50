/*
 * Renders the search route by forwarding the host's navigation controller and the caller's
 * MainViewModel to SearchScreen, which takes it as its viewModel parameter; this function builds
 * no view model itself.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.main.MainViewModel

@Composable
internal fun searchContent(navController: NavHostController, mainViewModel: MainViewModel) {
    com.telvifen.merchant.feature.search.SearchScreen(
        navController = navController,
        viewModel = mainViewModel,
    )
}
