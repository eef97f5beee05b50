/*
 * Chooses the composable for one explore row from the kind of its category details. Each chosen
 * composable gets the row's variant list, the explore view model and the navigation controller.
 * The search, locked, featured and newly introduced kinds are matched by runtime type. On-sale and
 * second-product-discount are matched by equality against single values. The search, newly
 * introduced and second-product-discount rows also get the main view model.
 */
package com.telvifen.merchant.feature.explore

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

@Composable
internal fun VariantItem(
    item: Pair<CategoryDetails, List<DisplayableVariant>>,
    exploreViewModel: ExploreViewModel,
    viewModel: MainViewModel,
    navController: NavHostController,
) {
    // Each products list is paired with its category.
    val (categoryDetails, categoryProducts) = item
    // The first matching branch wins, and there is no else branch, so details of any other
    // kind render nothing.
    when {
        // This is the only branch that passes the details object itself on, so any data a search
        // row needs must come from it.
        categoryDetails is CategorySearchDetails -> {
            CategorySnapshot(
                category = categoryDetails,
                variants = categoryProducts,
                exploreViewModel = exploreViewModel,
                viewModel = viewModel,
                navController = navController,
            )
        }

        // Locked rows get no main view model, so they can only use the explore view model and the
        // navigation controller.
        categoryDetails is LockedProductsCategoryDetails -> {
            LockedProductsCategory(
                variants = categoryProducts,
                exploreViewModel = exploreViewModel,
                navController = navController,
            )
        }

        categoryDetails is FeaturedCategoryDetails -> {
            FeaturedCategorySnapshot(
                variants = categoryProducts,
                exploreViewModel = exploreViewModel,
                navController = navController,
            )
        }

        categoryDetails is NewlyIntroducedCategoryDetails -> {
            NewlyIntroducedCategorySnapshot(
                variants = categoryProducts,
                exploreViewModel = exploreViewModel,
                viewModel = viewModel,
                navController = navController,
            )
        }

        // This is an equality check, not an is check: the details must equal OnSaleCategoryDetails
        // as its equals defines, so another value of a related type falls through unless equals
        // matches it.
        categoryDetails == OnSaleCategoryDetails -> {
            OnSaleCategorySnapshot(
                variants = categoryProducts,
                exploreViewModel = exploreViewModel,
                navController = navController,
            )
        }

        // Like the on-sale case, this matches by equality against one value. If nothing above or
        // here matches, the row renders nothing.
        categoryDetails == SecondProductDiscountCategoryDetails -> {
            SecondProductDiscountCategorySnapshot(
                variants = categoryProducts,
                exploreViewModel = exploreViewModel,
                viewModel = viewModel,
                navController = navController,
            )
        }
    }
}
