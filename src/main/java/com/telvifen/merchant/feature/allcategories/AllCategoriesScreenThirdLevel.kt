/*
 * Handles a third-level subcategory choice by sending the presenter a category-selected event
 * tagged with level 3, then navigating to that id's third-level products route.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesPresenter
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesViewEvent

internal class AllCategoriesScreenThirdLevel(
    private val presenter: AllCategoriesPresenter,
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(subSubCategoryId: String) {
        // Unlike the second-level handler, this sends CategorySelectedWithLevel rather than
        // ExploreCategorySelected.
        presenter.onEvent(
            AllCategoriesViewEvent.CategorySelectedWithLevel(
                subSubCategoryId,
                3
            )
        )
        // The id goes into the route as is.
        navController.navigateToScreen(
            "category/$subSubCategoryId/thirdLevel/products"
        )
    }
}
