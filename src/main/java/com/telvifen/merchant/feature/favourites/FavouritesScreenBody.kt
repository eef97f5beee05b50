/*
 * Picks which full screen the favourites feature shows from the presenter's current state. Loading
 * shows a spinner, Empty shows a placeholder whose action opens Explore, Error shows a screen
 * whose retry asks the presenter to refresh, and Loaded hands the state to the content composable.
 * Reading state.value here makes the body recompose whenever the presenter publishes a new state.
 * Any state that matches none of these branches draws nothing.
 */
package com.telvifen.merchant.feature.favourites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.telvifen.base.compose.ComposeEmptyScreen
import com.telvifen.base.compose.ComposeErrorNotFoundScreen
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.feature.landing.navigation.LandingDestination
import com.telvifen.merchant.navigation.navigate
import com.telvifen.merchant.presentation.feature.favourites.FavouritesPresenter
import com.telvifen.merchant.presentation.feature.favourites.FavouritesScreenState
import com.telvifen.merchant.presentation.feature.favourites.FavouritesViewEvent

@Composable
internal fun FavouritesScreenBody(
    state: State<FavouritesScreenState>,
    presenter: FavouritesPresenter,
    navController: NavHostController
) {
    state.value.let {
        when (it) {
            FavouritesScreenState.Loading -> {
                ComposeLoadingScreen()
            }

            FavouritesScreenState.Empty -> {
                // The empty placeholder's action navigates to the landing Explore destination
                // instead of reloading favourites.
                ComposeEmptyScreen(
                    painter = painterResource(com.telvifen.ui.R.drawable.ic_empty_category),
                    stateTitle = StringsResource.EmptyCategory,
                    stateDescription = StringsResource.EmptyCategoryDescription,
                    actionText = StringsResource.ExploreProducts,
                    onActionClicked = {
                        navController.navigate(LandingDestination.Explore)
                    }
                )
            }

            FavouritesScreenState.Error -> {
                ComposeErrorNotFoundScreen {
                    // Retry sends RefreshFavouritesClick instead of Init.
                    presenter.onEvent(FavouritesViewEvent.RefreshFavouritesClick)
                }
            }

            is FavouritesScreenState.Loaded -> {
                // Passing presenter::onEvent lets the content raise events without holding the
                // presenter itself.
                FavouritesScreenContent(
                    navController,
                    it,
                    presenter::onEvent
                )
            }

            else -> {}
        }
    }
}
