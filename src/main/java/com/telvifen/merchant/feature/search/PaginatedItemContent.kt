/*
 * Renders one cell of the search results grid: a product card, plus a request for the next page.
 * Each call builds new action objects bound to the cell's variant and index, so card events reach
 * searchViewModel with that context. Paging goes to paginationViewModel.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.product.ComposeProductCard
import com.telvifen.merchant.presentation.feature.search.SearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class PaginatedItemContent(
    private val items: List<DisplayableVariant>,
    private val allItems: List<DisplayableVariant>,
    private val mainNavController: NavHostController,
    private val searchViewModel: SearchViewModel,
    private val searchCategory: String,
    private val paginationViewModel: SearchViewModel
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(thisItems: LazyGridItemScope, i: Int) {
        // The card comes from items, but the page check compares i with allItems. i must be a
        // valid index in items, or this line throws IndexOutOfBoundsException.
        val item = items[i]

        // The add-to-cart and click trackers both receive i as the item's position.
        ComposeProductCard(
            variant = item,
            mainNavController = mainNavController,
            onFavouriteChanged = FavouriteToggleAction(
                searchViewModel = searchViewModel,
                variant = item
            ),
            onAddToCartRequested = AddToCartAction(
                searchViewModel = searchViewModel,
                variant = item,
                searchCategory = searchCategory,
                index = i
            ),
            onAddToStoreRequested = PushToStoreAction(
                searchViewModel = searchViewModel,
                variant = item
            ),
            onProductClicked = TrackProductClickAction(
                searchViewModel = searchViewModel,
                variant = item,
                searchCategory = searchCategory,
                index = i
            )
        )

        // Reaching the last item loads the next page.
        if (i == allItems.lastIndex) {
            // Matching uses the position, and every recomposition of that cell calls it again.
            paginationViewModel.retrieveNext()
        }
    }
}
