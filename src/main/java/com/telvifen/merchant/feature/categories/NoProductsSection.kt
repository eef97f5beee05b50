/*
 * Shows the empty-results screen for a category inside a lazy grid item, handing it the navigation
 * controller and the category's name; the grid item scope is not used.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.base.NoSearchProductsScreen
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

internal class NoProductsSection(private val navController: NavHostController,private val category: DisplayableCategory) {
    @Composable
    fun invoke(scope: LazyGridItemScope) {
        NoSearchProductsScreen(navController, category.name)
    }
}
