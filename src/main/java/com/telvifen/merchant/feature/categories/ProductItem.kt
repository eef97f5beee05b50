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
 * against itemsInlined and goes through viewModel1.
 */
internal fun ProductItem(
    items: List<DisplayableVariant>,
    itemsInlined: List<DisplayableVariant>,
    navController: NavHostController,
    viewModel: ProductsCategorySearchViewModel,
    viewModel1: ProductsCategorySearchViewModel,
    filter: ProductFilter
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    val item1 = items[index]
    ComposeProductCard(
        variant = item1,
        mainNavController = navController,
        onFavouriteChanged = FavouriteToggle(
            viewModel,
            item1
        ),
        onAddToCartRequested = AddToCartAction(
            viewModel,
            item1
        ),
        onAddToStoreRequested = PushToStoreAction(
            viewModel,
            item1
        ),
        onProductClicked = EmptyAction
    )
    // Reaching the last loaded item requests the next page.
    if (index == itemsInlined.lastIndex) {
        // Matching uses the position of the last element of itemsInlined.
        viewModel1.retrieveNext(filter)
    }
}
