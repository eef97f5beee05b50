/*
 * Hosts the merchant landing shell, which is a scaffold with top bar, bottom navigation and chat
 * button around the main navigation host, all inside a modal bottom sheet layout. LandingScreen
 * resolves a LandingPresenter through Kodein, gives it the composition's coroutine scope, sends
 * Init and renders ScreenContent from the presenter's collected state. User actions go back to the
 * presenter as LandingViewEvent values through onEvent. The presenter answers with
 * LandingSideEffect values, which LandingScreen turns into navController navigations.
 * ScreenContent also reports which item matches the current back-stack destination, so the
 * selected tab follows navigation that happens outside the bar.
 */
package com.telvifen.merchant.feature.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.landing.mapper.transform
import com.telvifen.merchant.feature.landing.model.LandingScreenItem
import com.telvifen.merchant.feature.landing.navigation.LandingDestination
import com.telvifen.merchant.navigation.MainNavHost
import com.telvifen.merchant.navigation.contains
import com.telvifen.merchant.navigation.currentDestination
import com.telvifen.merchant.navigation.navigate
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import org.kodein.di.compose.rememberInstance

/**
 * Only the top corners are rounded, so the sheet's lower edge meets the bottom of the screen
 * square.
 */
private val BottomSheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

/**
 * Draws one item per entry in screenItems and reports clicks by position, so onItemClick receives
 * the item's index in that list; a click on the third item sends 2.
 */
@Composable
private fun BottomNavigationBar(
    screenItems: List<LandingScreenItem>,
    selectedNavigationItem: LandingScreenItem.BottomNavigationItem,
    onItemClick: (index: Int) -> Unit
) {
    BottomNavigation(backgroundColor = DSTheme.colors.background.main) {
        screenItems.forEachIndexed { index, landingScreenItem ->
            val navigationItem = landingScreenItem.bottomNavigationItem
            val navigationItemBadge = landingScreenItem.bottomNavigationItemBadge

            // An item is highlighted only when its bottomNavigationItem equals, by ==, the item
            // that ScreenContent selected from the state's index.
            BottomNavigationItem(
                selected = selectedNavigationItem == landingScreenItem.bottomNavigationItem,
                onClick = { onItemClick.invoke(index) },
                icon = {
                    BadgedBox(badge = {
                        if (navigationItemBadge is LandingViewState.Badge.Visible)
                            Image(
                                painter = painterResource(id = R.drawable.ic_landing_navigation_item_badge),
                                null,
                                modifier = Modifier.offset(y = 9.dp)
                            )
                    }) {
                        Icon(
                            painter = painterResource(id = navigationItem.iconResId),
                            contentDescription = null
                        )
                    }
                },
                label = {
                    Text(
                        text = stringResource(id = navigationItem.labelResId),
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        maxLines = 1
                    )
                },
                selectedContentColor = DSTheme.colors.main.primary,
                unselectedContentColor = DSTheme.colors.content.light
            )
        }
    }

}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun LandingScreen(
    navController: NavHostController,
    bottomSheetState: BottomSheetNavigator,
    mainViewModel: MainViewModel
) {
    // The presenter is resolved from the Kodein container and read through the property delegate.
    val presenter by rememberInstance<LandingPresenter>()
    val scope = rememberCoroutineScope()
    // The presenter's scope is reassigned on every recomposition, so it always holds the scope
    // tied to this composition, which is cancelled when LandingScreen leaves composition.
    presenter.scope = scope
    val state by presenter.state.collectAsState()

    // Init goes through LaunchOnce instead of being called in the body, where it would be sent
    // again on every recomposition.
    LaunchOnce {
        presenter.onEvent(LandingViewEvent.Init)
    }

    ScreenContent(
        navController = navController,
        bottomSheetState = bottomSheetState,
        mainViewModel = mainViewModel,
        state = state,
        onEvent = presenter::onEvent
    )

    // The five tab effects navigate to LandingDestination entries, while cart, favorites and
    // customer feedback navigate by route string through navigateToScreen.
    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            LandingSideEffect.GoToHome -> {
                navController.navigate(LandingDestination.Home)
            }

            LandingSideEffect.GoToCategories -> {
                navController.navigate(LandingDestination.Categories)
            }

            LandingSideEffect.GoToExplore -> {
                navController.navigate(LandingDestination.Explore)
            }

            LandingSideEffect.GoToOrders -> {
                navController.navigate(LandingDestination.Orders)
            }

            LandingSideEffect.GoToMore -> {
                navController.navigate(LandingDestination.More)
            }

            LandingSideEffect.GoToCart -> {
                navController.navigateToScreen("cart")
            }

            LandingSideEffect.GoToFavorites -> {
                navController.navigateToScreen("catalog")
            }

            is LandingSideEffect.GoToCustomerFeedback -> {
                // The questionnaire name becomes the last path segment; a name of "nps" gives the
                // route "customer-feedback/nps".
                navController.navigateToScreen("customer-feedback/${sideEffect.questionnaireName}")
            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
private fun ScreenContent(
    navController: NavHostController,
    bottomSheetState: BottomSheetNavigator,
    mainViewModel: MainViewModel,
    state: LandingViewState,
    onEvent: (event: LandingViewEvent) -> Unit
) {
    // Both states are created here and handed to the top app bar and to MainNavHost, so the bar
    // and the hosted screens share the same scroll position and scaffold.
    val scaffoldState = rememberScaffoldState()
    val scrollState = rememberScrollState()

    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetState,
        sheetShape = BottomSheetShape
    ) {
        val currentDestination = navController.currentDestination()

        // Kotlin binds && before ||, so this reads as (a non-null destination inside
        // "landingGraph") or (a destination whose navigator is "dialog"). A null destination gives
        // false, because null?.navigatorName is null. The bars and the chat button depend on this
        // flag.
        val isLandingDestination = remember(currentDestination) {
            currentDestination != null && currentDestination.contains("landingGraph")
                || currentDestination?.navigatorName == "dialog"
        }

        // transform runs only when the state's item list changes, not on each recomposition.
        val navigationItems = remember(state.bottomBar.navigationItems) {
            state.bottomBar.navigationItems.transform()
        }

        // This effect reruns whenever the items or the destination change. indexOfFirst picks the
        // first item whose route the destination contains and returns -1 when none match or the
        // destination is null. That index is sent to the presenter as NavigationItemChanged.
        LaunchedEffect(navigationItems, currentDestination) {
            val selectedIndex = navigationItems.indexOfFirst {
                currentDestination != null && currentDestination.contains(it.bottomNavigationItem.destination.route)
            }
            onEvent(
                LandingViewEvent.NavigationItemChanged(selectedIndex)
            )
        }

        // The list is indexed directly, so state.bottomBar.selectedItemIndex must lie within
        // navigationItems. The chosen item supplies both the top bar configuration and the
        // highlighted tab.
        val selectedItem = navigationItems[state.bottomBar.selectedItemIndex]

        // The top bar, bottom bar and chat button are drawn only on landing destinations, and the
        // chat button also needs isHelpdeskChatButtonVisible.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                if (isLandingDestination)
                    LandingTopAppBar(
                        navController = navController,
                        scrollState = scrollState,
                        countryHint = state.topBar.countryHint,
                        cartBadge = state.topBar.cartBadge,
                        isCustomerFeedbackButtonVisible = state.topBar.isCustomerFeedbackButtonVisible,
                        topBar = selectedItem.topBar,
                        onEvent = onEvent
                    )
            },
            bottomBar = {
                if (isLandingDestination)
                    BottomNavigationBar(
                        screenItems = navigationItems,
                        selectedNavigationItem = selectedItem.bottomNavigationItem,
                        onItemClick = { itemIndex -> onEvent(LandingViewEvent.NavigationItemClick(itemIndex)) }
                    )
            },
            floatingActionButton = {
                if (isLandingDestination && state.isHelpdeskChatButtonVisible)
                    FloatingActionButton(
                        onClick = { onEvent(LandingViewEvent.HelpdeskChatButtonClick) },
                        backgroundColor = DSTheme.colors.main.primary,
                        content = ComposableSingletonsLandingScreen.lambda1,
                    )
            }
        ) {
            // The scaffold's inner padding is applied to MainNavHost, so hosted screens lay out
            // inside the space the bars leave free.
            TelvifenTheme {
                MainNavHost(
                    modifier = Modifier.padding(it),
                    navController = navController,
                    mainViewModel = mainViewModel,
                    scaffoldState = scaffoldState,
                    scrollState = scrollState
                )
            }
        }
    }
}
