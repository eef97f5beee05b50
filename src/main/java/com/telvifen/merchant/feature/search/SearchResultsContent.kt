/*
 * Chooses the body of the search screen from the current screen state: a loading view, an
 * empty-results view, an error view, or the product results list. The state holder is read during
 * composition, so the view shown follows state changes. The empty view's click handlers are built
 * here around the same view model that the results list gets.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.compose.base.NoSearchProductsScreen
import com.telvifen.merchant.presentation.feature.search.SearchScreenState
import com.telvifen.merchant.presentation.feature.search.SearchViewModel

internal class SearchResultsContent(
    private val screenState: State<SearchScreenState>,
    private val mainNavController: NavHostController,
    private val searchCategory: String,
    private val searchViewModel: SearchViewModel,
    private val filterButton: @Composable BoxScope.() -> Unit
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Flags are checked in order, so loading wins over empty and empty wins over error; with
        // none set, the results list is shown even if its variants are empty.
        when {
            screenState.value.showLoading -> ComposeLoadingScreen()
            // With no typed term, the category is shown as the term; for example, an empty term
            // and category Shoes show Shoes.
            screenState.value.showEmpty -> NoSearchProductsScreen(
                navController = mainNavController,
                searchTerm = if (screenState.value.searchTerm.isEmpty()) searchCategory else screenState.value.searchTerm,
                onExploreCategoriesClicked = ExploreCategoriesClick(searchViewModel),
                onRequestNewProductClicked = RequestNewProductClick(searchViewModel)
            )
            screenState.value.showError -> ErrorScreen()
            else -> ProductResultsScreen(
                searchViewModel = searchViewModel,
                variants = screenState.value.variants,
                mainNavController = mainNavController,
                filterButton = filterButton,
                searchCategory = searchCategory
            )
        }
    }
}
