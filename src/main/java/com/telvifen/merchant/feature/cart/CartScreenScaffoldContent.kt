/*
 * Returns the cart screen's scaffold as a composable lambda. The top bar and the content share one
 * lazy list scroll state, and both read the current screen state. Every user action is routed to
 * the presenter's onEvent. A price-edit click on an item is first wrapped in an EditPriceClick
 * event.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.cart.CartPresenter
import com.telvifen.merchant.presentation.feature.cart.CartScreenState
import com.telvifen.merchant.presentation.feature.cart.CartViewEvent
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

@Suppress("FunctionName")
@Composable
fun CartScreenScaffoldContent(
    navController: NavHostController,
    state: State<CartScreenState>,
    presenter: CartPresenter
): @Composable () -> Unit {
    // state.value is read inside the returned lambda, so the reads happen when the lambda is
    // composed and are tracked there. A state change then recomposes the scaffold.
    return {
        // It is remembered inside the lambda, so it survives recomposition. Because the same
        // instance goes to both the top bar and the content, they see the same scroll position.
        val scrollState = rememberLazyListState()
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = {
                ComposeTopBar(
                    navController,
                    scrollState,
                    state.value.isCustomerFeedbackButtonAvailable,
                    onClick = presenter::onEvent
                )
            },
            content = {
                ComposeContent(
                    scrollState = scrollState,
                    navController = navController,
                    cartScreenState = state.value,
                    onCartViewEvent = presenter::onEvent,
                    onEditPriceClick = { cartItem: DisplayableCartItem ->
                        presenter.onEvent(CartViewEvent.EditPriceClick(cartItem))
                    }
                )
            }
        )
    }
}
