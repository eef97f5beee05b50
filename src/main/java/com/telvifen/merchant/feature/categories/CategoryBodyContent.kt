/*
 * Chooses the category screen body from observed state: a loading screen, an error screen, or the
 * current category's products and subcategories laid out with the shared grid state.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.presentation.feature.categories.TopLevelCategoryScreenState

internal class CategoryBodyContent(
    private val screenState: State<TopLevelCategoryScreenState>,
    private val navController: NavHostController,
    private val lazyGridState: LazyGridState,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // The checks run in order, so loading wins over errors. For example, showLoading true with
        // showError "x" still shows only the loading screen.
        if (screenState.value.showLoading) ComposeLoadingScreen()
        else if (screenState.value.showError != null) ComposeErrorScreen(message = screenState.value.showError)
        else {
            // If there is no loading and no error but currentCategory is null, nothing is drawn.
            // The padding argument is not used.
            screenState.value.currentCategory?.let {
                CategoryProducts(
                    navController,
                    lazyGridState,
                    it,
                    screenState.value.subCategories
                )
            }

        }
    }
}
