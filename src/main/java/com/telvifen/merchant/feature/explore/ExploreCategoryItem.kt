package com.telvifen.merchant.feature.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.explore.CategoryDetails
import com.telvifen.merchant.presentation.feature.explore.CategorySearchDetails
import com.telvifen.merchant.presentation.feature.explore.ExploreViewModel
import com.telvifen.merchant.presentation.feature.explore.FeaturedCategoryDetails
import com.telvifen.merchant.presentation.feature.explore.LockedProductsCategoryDetails
import com.telvifen.merchant.presentation.feature.explore.NewlyIntroducedCategoryDetails
import com.telvifen.merchant.presentation.feature.explore.OnSaleCategoryDetails
import com.telvifen.merchant.presentation.feature.explore.SecondProductDiscountCategoryDetails
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

/** LazyItemScope composable for category snapshot items. */
private class ExploreCategoryItem(
    private val items: List<Pair<CategoryDetails, List<DisplayableVariant>>>,
    private val exploreViewModel: ExploreViewModel,
    private val viewModel: MainViewModel,
    private val navController: NavHostController,
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * Picks one snapshot composable for each kind of category details.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Each products list is paired with its category by position in items.
        val (categoryDetails, categoryProducts) = items[index]
        // The first matching branch wins, and there is no else branch, so details of any other
        // kind render nothing at this index.
        when {
            // Only the search-category snapshot receives the details themselves; every other
            // branch gets just the products.
            categoryDetails is CategorySearchDetails -> {
                CategorySnapshot(
                    categoryDetails = categoryDetails,
                    products = categoryProducts,
                    exploreViewModel = exploreViewModel,
                    mainViewModel = viewModel,
                    navController = navController,
                )
            }

            // The locked, featured and on-sale snapshots are not given the MainViewModel.
            categoryDetails is LockedProductsCategoryDetails -> {
                LockedProductsCategory(
                    products = categoryProducts,
                    exploreViewModel = exploreViewModel,
                    navController = navController,
                )
            }

            categoryDetails is FeaturedCategoryDetails -> {
                FeaturedCategorySnapshot(
                    products = categoryProducts,
                    exploreViewModel = exploreViewModel,
                    navController = navController,
                )
            }

            categoryDetails is NewlyIntroducedCategoryDetails -> {
                NewlyIntroducedCategorySnapshot(
                    products = categoryProducts,
                    exploreViewModel = exploreViewModel,
                    mainViewModel = viewModel,
                    navController = navController,
                )
            }

            // On-sale and second-product-discount are matched by equality rather than by type, so
            // only an equal instance selects these branches.
            categoryDetails == OnSaleCategoryDetails -> {
                OnSaleCategorySnapshot(
                    products = categoryProducts,
                    exploreViewModel = exploreViewModel,
                    navController = navController,
                )
            }

            categoryDetails == SecondProductDiscountCategoryDetails -> {
                SecondProductDiscountCategorySnapshot(
                    products = categoryProducts,
                    exploreViewModel = exploreViewModel,
                    mainViewModel = viewModel,
                    navController = navController,
                )
            }
        }
    }
}
