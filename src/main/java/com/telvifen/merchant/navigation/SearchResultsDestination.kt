/*
 * Two composables read navigation back-stack arguments and pass them to SearchResultsScreen, one
 * for a free-text term and one for a category listing with optional filters.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.search.SearchResultsScreen
import androidx.compose.animation.ExperimentalAnimationApi
import com.telvifen.merchant.filter.domain.model.ProductFilter

@Composable
internal fun searchTermContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // The searchTerm argument must be present, because !! throws when the arguments bundle or the
    // key is null.
    SearchResultsScreen(
        mainNavController = navController,
        searchTerm = backStackEntry.arguments?.getString("searchTerm")!!,
    )
}

@Composable
internal fun searchCategoryContent(navController: NavHostController, it: NavBackStackEntry) {
    // Both a missing bundle and an absent key give false.
    val data = it.arguments?.getBoolean("secondProductDiscountOnly") ?: false
    val rawCategoryId =
        it.arguments?.getString("categoryId")
    // A blank category id is treated as no category
    val categoryId =
        if (!rawCategoryId.isNullOrBlank()) rawCategoryId else null

    // Ordering and page stay null when absent rather than taking defaults.
    val ordering = it.arguments?.getString("ordering")
    val page = it.arguments?.getString("page")
    // A missing category name becomes "CATEGORY_ALL" and a missing term becomes an empty string.
    val categoryName = it.arguments?.getString("searchCategory") ?: "CATEGORY_ALL"
    val searchTerm = it.arguments?.getString("term") ?: ""

    // The filter is set only when the flag is true. For example, false gives null, so no filter
    // reaches the screen.
    val filter = ProductFilter.SecondProductDiscountOnly.takeIf { data }

    // The searchCategory argument is passed as searchCategory, while the categoryId argument is
    // passed as searchCategoryId.
    com.telvifen.merchant.feature.search.SearchResultsScreen(
        mainNavController = navController,
        searchTerm = searchTerm,
        searchCategory = categoryName,
        searchCategoryId = categoryId,
        ordering = ordering,
        page = page,
        filter = filter
    )
}
