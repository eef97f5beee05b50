/*
 * Show-all callback for the second-product-discount row. It navigates to a search route built from
 * empty category search details, then tracks the show-all click under a fixed label.
 */
package com.telvifen.merchant.feature.explore

import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.presentation.feature.explore.CategorySearchDetails
import com.telvifen.merchant.presentation.feature.main.MainViewModel

private class SecondProductDiscountShowAll(
    private val navController: NavHostController,
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        val secondProductRoute = CategorySearchDetails.empty().toSearchCategoryRoute(true)
        navController.navigateToScreen(secondProductRoute)
        // The tracking call comes after navigation is requested.
        viewModel.trackShowAllClicked("Second product discount")
    }
}
