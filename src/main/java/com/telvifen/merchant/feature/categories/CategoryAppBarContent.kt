/*
 * Supplies a category screen's top app bar as a composable lambda object. The title comes from the
 * observed screen state, and the navigation controller and grid scroll state are passed through
 * unchanged.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.presentation.feature.categories.TopLevelCategoryScreenState

internal class CategoryAppBarContent(
    private val screenState: State<TopLevelCategoryScreenState>,
    private val navController: NavHostController,
    private val lazyGridState: LazyGridState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading screenState.value here recomposes the bar when the state changes. A null
        // currentCategory gives an empty title.
        ComposeAppBar(
            appBarTitle = screenState.value.currentCategory?.name ?: "",
            navController = navController,
            scrollableState = lazyGridState,
        )
    }

}
