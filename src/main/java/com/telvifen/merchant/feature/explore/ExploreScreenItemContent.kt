/*
 * Lays out the top of the explore screen from its state: a market-disabled notice that animates in
 * and out, the announcements banner, a 20 dp gap, the category overview, an optional loading
 * indicator, and error handling. Each part reads its own flag in the screen state, so they show
 * independently of one another.
 */
package com.telvifen.merchant.feature.explore

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.errorState
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.presentation.feature.explore.ExploreScreenState
import com.telvifen.merchant.presentation.feature.explore.model.DisplayableCategory
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ExploreHeader(
    screenState: ExploreScreenState,
    navController: NavHostController,
    categories: List<DisplayableCategory>,
    viewModel: MainViewModel,
    scaffoldState: ScaffoldState,
    snackBarCoroutineScope: CoroutineScope,
    errorMessage: String,
) {
    AnimatedVisibility(
        visible = screenState.showMarketDisabled,
        content = { with(MarketDisabledContent(screenState)) { invoke() } },
    )
    AnnouncementsBanner(
        navController = navController,
        state = screenState,
    )
    Spacer(Modifier.height(20.dp))
    ComposeCategoriesOverview(
        categories = categories,
        navController = navController,
        viewModel = viewModel,
    )
    // Loading adds its own 20 dp gap, so the loader sits below the categories rather than
    // replacing them.
    if (screenState.showLoading) {
        Spacer(Modifier.height(20.dp))
        ComposeLoadingScreen()
    }
    // errorState is called on every composition, even when showError is false. It receives the
    // scaffold state and coroutine scope passed in by the caller, plus the message text.
    errorState(
        showError = screenState.showError,
        scaffoldState = scaffoldState,
        scope = snackBarCoroutineScope,
        errorMessage = errorMessage,
    )
}
