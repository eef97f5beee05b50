/*
 * Chooses the body of the second-level category screen from its state: a loading screen, an error
 * screen, or the category content. Loading is checked first, so a state marked both loading and
 * failed shows loading. Category selections are turned into view-model events through onEvent. The
 * filter button opens the bottom sheet by launching in the given scope, because show suspends.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryScreenState
import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SecondLevelCategoryContent(private val screenState: SecondLevelCategoryScreenState, private val onEvent: (SecondLevelCategoryViewModel.Event) -> Unit, private val navController: NavHostController, private val lazyGridState: LazyGridState, private val scope: CoroutineScope, private val modalBottomSheetState: ModalBottomSheetState) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        when {
            screenState.showLoading -> ComposeLoadingScreen()
            screenState.showError != null -> ComposeErrorScreen(message = screenState.showError)
            else -> {
                // This branch needs both the third- and fourth-level selections to be non-null,
                // since requireNotNull throws IllegalArgumentException otherwise. The state must
                // therefore fill them before it clears both loading and error. Level-3 options
                // come from the second-level category and level-4 options from the selected
                // third-level category, and each falls back to an empty list when its parent is
                // null.
                SecondLevelCategoryScreenContent(
                    level2SelectedCategory = screenState.secondLevelCategory,
                    level3Categories = screenState.secondLevelCategory?.subCategories ?: emptyList(),
                    level3SelectedCategory = requireNotNull(screenState.thirdLevelSelectedCategory),
                    onLevel3CategorySelected = { onEvent(SecondLevelCategoryViewModel.Event.OnThirdLevelCategorySelected(it)) },
                    level4Categories = screenState.thirdLevelSelectedCategory?.subCategories ?: emptyList(),
                    level4SelectedCategory = requireNotNull(screenState.fourthLevelSelectedCategory),
                    onLevel4CategorySelected = {
                        onEvent(SecondLevelCategoryViewModel.Event.OnFourthLevelCategorySelected(it))
                    },
                    onFilterClicked = {
                        scope.launch { modalBottomSheetState.show() }
                    },
                    sortBy = screenState.sort,
                    filter = screenState.filter,
                    navController = navController,
                    lazyGridState = lazyGridState,
                )
            }
        }
    }
}
