/*
 * Composable app bar for the second-level category screen that shows the category name and links
 * the bar to the grid's scroll state.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryScreenState

class SecondLevelCategoryAppBar(private val screenState: SecondLevelCategoryScreenState, private val navController: NavHostController, private val lazyGridState: LazyGridState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The title is empty when the state holds no second-level category.
        ComposeAppBar(appBarTitle = screenState.secondLevelCategory?.name ?: "", navController = navController, scrollableState = lazyGridState)
    }
}
