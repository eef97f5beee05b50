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
        // Loading is checked first, so it wins even when an error is also set.
        when {
            screenState.showLoading -> ComposeLoadingScreen()
            screenState.showError != null -> ComposeErrorScreen(error = screenState.showError)
            else -> {
                // Reaching this branch requires both selected categories to be set. Neither
                // loading nor error alone is not enough, because requireNotNull throws
                // IllegalArgumentException on a null selection.
                SecondLevelCategoryScreenContent(
                    secondLevelCategory = screenState.secondLevelCategory,
                    subCategories = screenState.secondLevelCategory?.subCategories ?: emptyList(),
                    thirdLevelSelectedCategory = requireNotNull(screenState.thirdLevelSelectedCategory),
                    onThirdLevelClicked = { onEvent(SecondLevelCategoryViewModel.Event.OnThirdLevelCategorySelected(it)) },
                    fourthLevelCategories = screenState.thirdLevelSelectedCategory?.subCategories ?: emptyList(),
                    fourthLevelSelectedCategory = requireNotNull(screenState.fourthLevelSelectedCategory),
                    onFourthLevelClicked = {
                        onEvent(SecondLevelCategoryViewModel.Event.OnFourthLevelCategorySelected(it))
                    },
                    onSortItemClicked = {
                        scope.launch { modalBottomSheetState.show() }
                    },
                    displayableSortItem = screenState.sort,
                    productFilter = screenState.filter,
                    navController = navController,
                    lazyListState = lazyGridState,
                )
            }
        }
    }
}
