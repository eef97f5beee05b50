package com.telvifen.merchant.feature.explore

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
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

/** LazyItemScope composable for the header + category overview items. */
private class ExploreScreenItemContent(
    private val screenState: ExploreScreenState,
    private val navController: NavHostController,
    private val categories: List<DisplayableCategory>,
    private val viewModel: MainViewModel,
    private val scaffoldState: ScaffoldState,
    private val snackBarCoroutineScope: CoroutineScope,
    private val errorMessage: String,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * Emits children in a fixed top-to-bottom order: market-disabled notice, announcements,
     * categories overview, optional loader, then error handling.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        AnimatedVisibility(
            visible = screenState.showMarketDisabled,
            content = MarketDisabledContent(screenState),
        )
        AnnouncementsBanner(
            navController = navController,
            screenState = screenState,
        )
        Spacer(Modifier.height(20.dp))
        ComposeCategoriesOverview(
            categories = categories,
            navController = navController,
            mainVm = viewModel,
        )
        // The extra 20dp gap is added only while the loader shows, so no empty space is left once
        // loading ends.
        if (screenState.showLoading) {
            Spacer(Modifier.height(20.dp))
            ComposeLoadingScreen()
        }
        // Called on every composition; whether anything appears depends only on showError.
        errorState(
            showError = screenState.showError,
            scaffoldState = scaffoldState,
            coroutineScope = snackBarCoroutineScope,
            errorMessage = errorMessage,
        )
    }
}
