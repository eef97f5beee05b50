/*
 * Shows a presenter-driven list of products on this screen. The composable gets a presenter
 * instance, hands it the composition's coroutine scope, collects its state flow and sends an Init
 * event through LaunchOnce. The current state chooses one of three views: a loading view, an empty
 * view that links to Explore, or a two-column list of product cards. Clicks on a card become view
 * events sent back to the presenter. One-off side effects from the presenter either open a product
 * route or show a short toast.
 */
package com.telvifen.merchant.feature.favourites

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.ComposeEmptyScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.compose.product.ComposeProductCard
import com.telvifen.merchant.compose.product.ScreenSource
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.feature.country.localizedName
import com.telvifen.merchant.feature.landing.navigation.LandingDestination
import com.telvifen.merchant.feature.lockedonyou.LockedOnYouPresenter
import com.telvifen.merchant.feature.lockedonyou.LockedOnYouScreenState
import com.telvifen.merchant.feature.lockedonyou.LockedOnYouSideEffect
import com.telvifen.merchant.feature.lockedonyou.LockedOnYouViewEvent
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.navigation.navigate
import com.telvifen.merchant.presentation.model.DisplayableVariant

@Composable
fun LockedOnYouScreen(navController: NavHostController) {
    val presenter = rememberInstance<LockedOnYouPresenter>()
    val currentScope = rememberCoroutineScope()
    // The scope is assigned again on every recomposition, so the presenter always holds the scope
    // of the composition that is currently active.
    presenter.scope = currentScope
    // Reading through the delegate makes each new state value trigger a recomposition of the
    // branch chosen below.
    val state by presenter.state.collectAsState()

    LaunchOnce {
        presenter.onEvent(LockedOnYouViewEvent.Init)
    }

    // Any state other than the three handled here renders nothing.
    when (state) {
        LockedOnYouScreenState.Loading -> {
            ComposeLoadingScreen()
        }

        LockedOnYouScreenState.Empty -> {
            ComposeEmptyScreen(
                painter = painterResource(com.telvifen.ui.R.drawable.ic_empty_category),
                stateTitle = StringsResource.EmptyCategory,
                stateDescription = StringsResource.EmptyCategoryDescription,
                actionText = StringsResource.ExploreProducts,
                onActionClicked = { navController.navigate(LandingDestination.Explore) },
            )
        }

        is LockedOnYouScreenState.Loaded -> {
            // An explicit cast is needed because `state` is a delegated property, and Kotlin does
            // not smart-cast delegated properties even after the `is` check.
            LockedProductsContent(
                navController,
                state = state as LockedOnYouScreenState.Loaded,
            ) { event -> presenter.onEvent(event) }
        }

        else -> {}
    }

    val context = LocalContext.current
    // The context is read before the handler so that the side effect callback can build toasts and
    // look up string resources.
    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            is LockedOnYouSideEffect.GoToProductDetailsScreen -> {
                // The route string is built directly from the product id, so it has to match the
                // pattern under which the product destination is registered.
                navController.navigate("product/${sideEffect.productId}")
            }

            is LockedOnYouSideEffect.ShowError -> {
                // The inner `when` is used as an expression, so it must cover every ShowError
                // case, and it maps each error kind to a localized message.
                Toast.makeText(
                    context,
                    when (sideEffect) {
                        LockedOnYouSideEffect.ShowError.GenericError -> {
                            context.getString(com.telvifen.merchant.localization.R.string.there_was_an_error_try_later)
                        }

                        LockedOnYouSideEffect.ShowError.NoConnectionError -> {
                            context.getString(com.telvifen.merchant.localization.R.string.error_connection_desc)
                        }
                    },
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}

/**
 * `weight(1f)` gives each card in a row an equal share of the width. When a row holds only one
 * card, that card takes the full row width rather than half.
 */
@Composable
fun RowScope.LockedProductCard(
    product: DisplayableVariant,
    navController: NavHostController,
    onEvent: (LockedOnYouViewEvent) -> Unit,
) {
    Box(
        modifier =
            Modifier
                .weight(1f),
        contentAlignment = Alignment.Center,
    ) {
        // Each callback wraps the card's own product into the matching view event, so the
        // presenter can tell which variant was acted on.
        ComposeProductCard(
            variant = product,
            mainNavController = navController,
            onFavouriteChanged = { isFavourite ->
                onEvent(
                    LockedOnYouViewEvent.FavouriteProductClick(
                        product,
                        isFavourite,
                    ),
                )
            },
            onAddToCartRequested = { onEvent(LockedOnYouViewEvent.AddToCartClick(product)) },
            onAddToStoreRequested = { onEvent(LockedOnYouViewEvent.AddToStoreClick(product)) },
            screenSource = ScreenSource.Generic,
        )
    }
}

/**
 * Lays out an optional country header followed by the variants two per row, and passes every card
 * event upward through `onEvent`.
 */
@Composable
private fun LockedProductsContent(
    controller: NavHostController,
    state: LockedOnYouScreenState.Loaded,
    onEvent: (LockedOnYouViewEvent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
    ) {
        // The header item exists only when a country is selected. With no country, the list starts
        // directly with the product rows.
        state.selectedCountry?.let { country ->
            item {
                Spacer(modifier = Modifier.size(10.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    FlagImage(country)
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text =
                            StringsResource.YouAreViewingCatalogOf.stringValue(
                                country.localizedName(),
                            ),
                        color = TextGrayLight,
                        fontSize = 14.sp,
                    )
                }
            }
        }
        // Two products per row; the second one may be missing on the last row
        items(
            items = state.variants.chunked(2).map { it[0] to it.getOrNull(1) },
        ) { (firstProduct, secondProduct) ->
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // `it[0]` in the pairing above cannot fail, because `chunked` never yields an
                // empty chunk.
                LockedProductCard(
                    firstProduct,
                    controller,
                    onEvent,
                )
                // For five variants a to e, `chunked(2)` gives [a,b], [c,d], [e], which map to
                // (a,b), (c,d), (e,null). On the last row only e is drawn, and because of its
                // weight it spans the whole row.
                secondProduct?.let {
                    LockedProductCard(
                        it,
                        controller,
                        onEvent,
                    )
                }
            }
        }
    }
}
