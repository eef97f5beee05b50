/*
 * Holds the explore screen's dependencies and renders ExploreScreenInternal with them when invoked
 * from composition.
 */
package com.telvifen.merchant.feature.explore

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.explore.ExploreScreenState
import com.telvifen.merchant.presentation.feature.explore.ExploreViewModel
import com.telvifen.merchant.presentation.feature.main.MainViewModel

internal class ExploreScreenContent(
    private val viewModel: ExploreViewModel,
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val screenState: State<ExploreScreenState>,
    private val mainViewModel: MainViewModel,
) {
    @Composable
    fun invoke() {
        // screenState.value is read here, inside the composable, so Compose tracks the read and
        // recomposes this call whenever the state changes. A value taken outside composition would
        // not update.
        ExploreScreenInternal(
            exploreViewModel = viewModel,
            navController = navController,
            scaffoldState = scaffoldState,
            screenState = screenState.value,
            viewModel = mainViewModel,
        )
    }
}
