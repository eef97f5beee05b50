/*
 * Hosts the recommendations tab: a presenter supplies screen state, the content switches between
 * loading, empty and a two-column product grid, and a bottom sheet holds the feedback
 * questionnaire. User actions travel as view events to the presenter. The presenter answers
 * through side effects that navigate to the products tab or show and hide the sheet. The sheet
 * state is created at the top so both the grid content and the side-effect handler reach the same
 * instance.
 */
package com.telvifen.merchant.feature.explore.recommendations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.theme.extraBold
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.compose.product.ComposeProductCard
import com.telvifen.merchant.feature.explore.Tab
import com.telvifen.merchant.feature.recommendations.RecommendationsPresenter
import com.telvifen.merchant.feature.recommendations.RecommendationsScreenState
import com.telvifen.merchant.feature.recommendations.RecommendationsSideEffect
import com.telvifen.merchant.feature.recommendations.RecommendationsViewEvent
import kotlinx.coroutines.launch

/**
 * Label for the empty-state button that leads back to product exploration.
 */
private val exploreProductsButtonLabel: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.explore_back_to_explore_products),
		color = DSTheme.colors.main.onPrimary,
		style = DSTheme.typography.body1.medium,
	)
}

/**
 * Two-line, centred, ellipsized label in onPrimary colour for a filled feedback request button.
 */
private val feedbackRequestButtonLabel: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.explore_feedback_request_button),
		color = DSTheme.colors.main.onPrimary,
		textAlign = TextAlign.Center,
		overflow = TextOverflow.Ellipsis,
		maxLines = 2,
		style = DSTheme.typography.body2.bold,
	)
}

@Composable
fun RecommendationsScreen(navController: NavHostController) {
    val presenter: RecommendationsPresenter = rememberInstance()
    // The scope assigned here is cancelled when the screen leaves the composition.
    val presenterScope = rememberCoroutineScope()
    presenter.scope = presenterScope

    // State is read as state.value when passed down, so each emission recomposes
    // RecommendationsScreen.
    val state = presenter.state.collectAsState()

    LaunchOnce {
        presenter.onEvent(RecommendationsViewEvent.Init)
    }
    // Separate scope for sheet animations: show and hide are suspending calls that wait for the
    // animation, so they run in a launched coroutine rather than directly in the side-effect
    // callback.
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden and is shared by the side-effect handler, which shows and hides it, and by
    // Content, which binds it to the sheet layout.
    val recommendationsQuestionnaireSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // Content is wrapped in DSTheme; the side-effect handler below sits outside the theme block
    // because it draws nothing.
    DSTheme {
        RecommendationsScreenContent(
            navController,
            state.value,
            presenter::onEvent,
            recommendationsQuestionnaireSheetState
        )
    }

    // GoToExploreProducts builds its route by interpolating Tab.AllProducts, which yields the enum
    // constant's name, giving explore_screen?selectedTab=AllProducts; the true flag goes to
    // navigateToScreen as is.
    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            is RecommendationsSideEffect.GoToExploreProducts -> navController.navigateToScreen(
                "explore_screen?selectedTab=${Tab.AllProducts}",
                true
            )

            is RecommendationsSideEffect.GoToProduct -> {
            }

            // In this code the sheet is shown only here; the feedback button itself only sends
            // RecommendationsQuestionnaireClick.
            RecommendationsSideEffect.OpenRecommendationsQuestionnaire -> {
                coroutineScope.launch {
                    recommendationsQuestionnaireSheetState.show()
                }
            }

            // Within one coroutine, hide() finishes its animation before
            // RecommendationsQuestionnaireCheck is sent, so the presenter hears of the close only
            // once the sheet is down.
            RecommendationsSideEffect.RecommendationsQuestionnaireSuccessClose -> {
                coroutineScope.launch {
                    recommendationsQuestionnaireSheetState.hide()
                    presenter.onEvent(RecommendationsViewEvent.RecommendationsQuestionnaireCheck)
                }
            }
        }
    }
}

@Composable
private fun RecommendationsScreenContent(
    navController: NavHostController,
    state: RecommendationsScreenState,
    onEvent: (RecommendationsViewEvent) -> Unit,
    recommendationsQuestionnaireSheetState: ModalBottomSheetState
) {
    // Branch order sets priority: when showLoading and showEmpty are both true, the loader wins,
    // and Content renders only when neither is set.
    when {
        state.showLoading -> {
            ComposeLoadingScreen()
        }

        state.showEmpty -> {
            Empty(onEvent)
        }

        else -> {
            Content(
                navController,
                state,
                onEvent,
                recommendationsQuestionnaireSheetState
            )
        }
    }
}

/**
 * Empty state: an illustration, apology text and a button that sends ExploreProductsClick.
 */
@Composable
private fun Empty(onEvent: (RecommendationsViewEvent) -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(50.dp))
        Image(
            painter = painterResource(R.drawable.recommendations_illustration),
            contentDescription = null
        )

        // The same 10dp value also sets the button's corner radius.
        val smallSpacerHeight = 10.dp
        Spacer(modifier = Modifier.size(smallSpacerHeight))
        Text(
            text = stringResource(R.string.explore_apologize_empty_recommendations),
            textAlign = TextAlign.Center,
            style = DSTheme.typography.heading2.extraBold
        )
        Spacer(modifier = Modifier.size(smallSpacerHeight))
        TelvifenButton(
            onClick = { onEvent(RecommendationsViewEvent.ExploreProductsClick) },
            cornerRadius = smallSpacerHeight,
            content = exploreProductsButtonLabel,
        )
    }
}

@Composable
private fun Content(
    navController: NavHostController,
    state: RecommendationsScreenState,
    onEvent: (RecommendationsViewEvent) -> Unit,
    recommendationsQuestionnaireSheetState: ModalBottomSheetState
) {
    // rememberLazyGridState keeps the grid's scroll position across recompositions of Content.
    val lazyGridState = rememberLazyGridState()

    // The sheet wraps the whole grid. Its close callback sends
    // RecommendationsQuestionnaireSuccessClose to the presenter instead of hiding the sheet
    // itself; the code hides it in RecommendationsScreen's side-effect handler.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetContent = {
            RecommendationQuestionnaire(
                recommendationId = state.recommendationId,
                onQuestionnaireClose = {
                    onEvent(RecommendationsViewEvent.RecommendationsQuestionnaireSuccessClose)
                }
            )
        },
        sheetState = recommendationsQuestionnaireSheetState
    ) {
        // Two fixed columns; the header and footer items span both, so products fill the cells
        // between them two per row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            state = lazyGridState,
            modifier = Modifier.fillMaxSize()
        ) {
            item(span = { GridItemSpan(2) }) {
                RecommendationsHeader(
                    showKnowMoreExpanded = state.showKnowMoreExpanded,
                    showRecommendedProductsOnlyHereBanner = state.showRecommendedProductsOnlyHereBanner,
                    onEvent = onEvent
                )
            }
            // The grid index goes with add-to-cart and product-click events, while favourite and
            // add-to-store events carry the product alone.
            itemsIndexed(state.products) { index, product ->
                ComposeProductCard(
                    variant = product,
                    mainNavController = navController,
                    onFavouriteChanged = { isFavorite ->
                        onEvent(
                            RecommendationsViewEvent.ChangeFavourite(
                                product,
                                isFavorite
                            )
                        )
                    },
                    onAddToCartRequested = { onEvent(RecommendationsViewEvent.AddToCartRequest(product, index)) },
                    onAddToStoreRequested = { onEvent(RecommendationsViewEvent.AddToStoreRequest(product)) },
                    onProductClicked = { onEvent(RecommendationsViewEvent.ProductClick(product, index)) }
                )
                if (product == state.products.last()) {
                }
            }
            // The footer item is always present; when showRecommendationsQuestionnaireButton is
            // false it renders nothing.
            item(span = { GridItemSpan(2) }) {
                if (state.showRecommendationsQuestionnaireButton) {
                    FeedbackNote(onEvent)
                }
            }
        }
    }
}

/**
 * Feedback prompt at the grid's end. The outer 20dp padding acts as a margin before the clip,
 * background and 1dp primary border, and the inner 10dp pads the content. The title takes half the
 * row's width, and the button's weight gives it what remains after the 8dp spacer.
 */
@Composable
private fun FeedbackNote(
    onEvent: (RecommendationsViewEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .clip(DSTheme.shapes.small)
            .background(DSTheme.colors.background.extraLight)
            .border(1.dp, DSTheme.colors.main.primary, DSTheme.shapes.small)
            .padding(10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.explore_feedback_request_title),
            style = DSTheme.typography.body2.bold,
            modifier = Modifier.fillMaxWidth(0.5f),
            color = DSTheme.colors.content.main
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Colours are passed positionally as background, content, disabled background and disabled
        // content; tapping only sends RecommendationsQuestionnaireClick.
        Button(
            onClick = {
                onEvent(RecommendationsViewEvent.RecommendationsQuestionnaireClick)
            },
            modifier = Modifier.weight(1f),
            shape = DSTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                DSTheme.colors.main.primary,
                DSTheme.colors.main.onPrimary,
                DSTheme.colors.main.primaryLight,
                DSTheme.colors.main.onPrimary
            )
        ) {
            Text(
                text = stringResource(R.string.explore_cta_feedback)
            )
        }
    }
}
