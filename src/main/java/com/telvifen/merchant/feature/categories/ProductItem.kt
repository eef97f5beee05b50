package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.telvifen.merchant.compose.product.ComposeProductCard
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

/**
 * Card data comes from items[index], so index must be in range for items. Paging instead compares
 * against allItems and goes through paginationViewModel.
 */
internal fun ProductItem(
    items: List<DisplayableVariant>,
    allItems: List<DisplayableVariant>,
    navController: NavHostController,
    viewModel: ProductsCategorySearchViewModel,
    paginationViewModel: ProductsCategorySearchViewModel,
    filter: ProductFilter
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    ComposeProductCard(
        variant = item,
        mainNavController = navController,
        onFavouriteChanged = FavouriteToggle(
            viewModel,
            item
        ),
        onAddToCartRequested = AddToCartAction(
            viewModel,
            item
        ),
        onAddToStoreRequested = PushToStoreAction(
            viewModel,
            item
        ),
        onProductClicked = EmptyAction
    )
    // Reaching the last loaded item requests the next page.
    if (index == allItems.lastIndex) {
        // Matching uses the position of the last element of allItems.
        paginationViewModel.retrieveNext(filter)
    }
}
