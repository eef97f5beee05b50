/*
 * Fills a lazy grid for the second-level category screen: a full-width header row always comes
 * first, followed by exactly one of a loading row, an error row, an empty-state row, or one
 * product cell per variant. Which of these follows is read from the screen state when invoke runs,
 * so a new state takes effect only when the grid content is built again. The header gets the level
 * 3 and 4 pickers and callbacks, and product cells get the variants, view model and filter.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchScreenState
import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

/**
 * Implements Function1 over LazyGridScope, so an instance can be passed wherever a grid content
 * lambda is expected, with all inputs fixed at construction.
 */
internal class SecondLevelCategoryGridContent(
    private val screenState: State<ProductsCategorySearchScreenState>,
    private val level3Categories: kotlin.collections.List<DisplayableCategory>,
    private val level3SelectedCategory: DisplayableCategory,
    private val onLevel3CategorySelected: (DisplayableCategory) -> Unit,
    private val level4Categories: kotlin.collections.List<DisplayableCategory>,
    private val level4SelectedCategory: DisplayableCategory,
    private val onLevel4CategorySelected: (DisplayableCategory) -> Unit,
    private val onFilterClicked: () -> Unit,
    private val navController: NavHostController,
    private val level2SelectedCategory: DisplayableCategory?,
    private val viewModel: ProductsCategorySearchViewModel,
    private val filter: ProductFilter,
) : Function1<LazyGridScope, Unit> {

    override fun invoke(value: LazyGridScope) {
        // Header and state rows take the full grid width
        // The header is always added first, whatever the state, so the level 3 and 4 category
        // pickers and the filter button stay visible during loading, error and empty states.
        value.item(
            span = { GridItemSpan(maxLineSpan) },
            content = SecondLevelCategoryHeaderItem(
                level3Categories = level3Categories,
                level3SelectedCategory = level3SelectedCategory,
                onLevel3CategorySelected = onLevel3CategorySelected,
                level4Categories = level4Categories,
                level4SelectedCategory = level4SelectedCategory,
                onLevel4CategorySelected = onLevel4CategorySelected,
                onFilterClicked = onFilterClicked
            )
        )
        // The branches are checked in order, so loading wins over error and error wins over empty;
        // for example, if showLoading and showError are both true, only the loading row appears.
        // Products are listed only when all three flags are false.
        when {
            screenState.value.showLoading -> {
                value.item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsSecondLevelCategoriesScreenKt.lambda_1)
            }

            screenState.value.showError -> {
                value.item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsSecondLevelCategoriesScreenKt.lambda_2)
            }

            // level2SelectedCategory may be null here, and it is passed on unchanged together with
            // the level 3 and 4 selections.
            screenState.value.showEmpty -> {
                value.item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = NoProductsItem(
                        navController = navController,
                        level2SelectedCategory = level2SelectedCategory,
                        level3SelectedCategory = level3SelectedCategory,
                        level4SelectedCategory = level4SelectedCategory
                    )
                )
            }

            else -> {
                // The list is read once, so the count and the item content use the same list; with
                // zero variants and no flag set, the grid holds only the header.
                val variants = screenState.value.variants
                // A null span gives product cells the default single-cell span, unlike the
                // full-width rows above, and a null key makes items keyed by position.
                value.items(
                    count = variants.size,
                    span = null,
                    contentType = ItemsKeyFunction(variants),
                    key = null,
                    itemContent = ProductItem(variants, variants, navController, viewModel, viewModel, filter),
                )
            }
        }
    }
}
