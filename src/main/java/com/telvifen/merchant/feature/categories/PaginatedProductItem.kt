/*
 * Draws one product card for a grid position and starts loading the next page when the last
 * position appears. Favourite, cart and store actions go to viewModel, while paging goes to
 * paginationViewModel.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.product.ComposeProductCard
import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class PaginatedProductItem(
    private val items: List<DisplayableVariant>,
    private val allItems: List<DisplayableVariant>,
    val navController: NavHostController,
    private val viewModel: ProductsCategorySearchViewModel,
    private val paginationViewModel: ProductsCategorySearchViewModel
) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws if index is outside items, so callers must pass positions valid for this list.
        val item = items[index]
        // Each callback captures this item, so an action always targets the card it came from.
        ComposeProductCard(
            variant = item,
            mainNavController = navController,
            onFavouriteChanged = { isFavourite ->
                viewModel.favourite(item, isFavourite)
            },
            onAddToCartRequested = {
                viewModel.addToCard(item)
            },
            onAddToStoreRequested = {
                viewModel.pushProductToStore(item)
            },
            onProductClicked = { }
        )
        // Reaching the last item loads the next page.
        if (index == allItems.lastIndex) {
            // Matching is by position in allItems, and paging uses paginationViewModel.
            paginationViewModel.retrieveNext()
        }
    }
}
