/*
 * Handles a second-level subcategory choice by first telling the presenter which id was explored,
 * tagged with level 2, then navigating to that subcategory's second-level products route.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesPresenter
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesViewEvent

internal class AllCategoriesScreenSecondLevel(
    private val presenter: AllCategoriesPresenter,
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(subCategoryId: String) {
        presenter.onEvent(
            AllCategoriesViewEvent.ExploreCategorySelected(
                subCategoryId,
                2
            )
        )
        // Navigation comes after the event, so the event is sent before the products screen is
        // opened.
        navController.navigateToScreen(
            "category/$subCategoryId/secondLevel/products"
        )
    }
}
