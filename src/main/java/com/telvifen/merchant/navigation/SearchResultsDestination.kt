package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.search.SearchResultsScreen

class SearchResultsDestination(
    private val navController: NavHostController,
) : ComposableDestination {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        SearchResultsScreen(
            navController = navController,
            searchTerm = backStackEntry.arguments?.getString("searchTerm")!!,
        )
    }
}
