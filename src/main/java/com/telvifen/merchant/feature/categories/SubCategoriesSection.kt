/*
 * Shows a row of subcategories in a grid item and opens a subcategory's second-level product list
 * when one is tapped.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

internal class SubCategoriesSection(
    private val subCategories: List<DisplayableCategory>,
    private val navController: NavHostController
) {
    @Composable
    fun invoke(scope: LazyGridItemScope) {
        SubCategoriesRow(subCategories) {
            // The route is built from the tapped subcategory's id; id 42 gives
            // "category/42/secondLevel/products".
            navController.navigateToScreen("category/${it.id}/secondLevel/products")
        }
    }
}
