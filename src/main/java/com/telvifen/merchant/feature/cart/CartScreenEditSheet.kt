/*
 * Builds the body of the price-edit bottom sheet as a ColumnScope lambda. While the screen state
 * holds an item being edited, it shows the price editor for that item. Each value the editor
 * returns is sent to the presenter as a PriceEdit event. The Box has a 1 dp minimum height, so the
 * sheet content never collapses to zero height when no item is being edited.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.presentation.feature.cart.CartPresenter
import com.telvifen.merchant.presentation.feature.cart.CartScreenState
import com.telvifen.merchant.presentation.feature.cart.CartViewEvent

@Suppress("FunctionName")
@Composable
fun CartScreenEditSheet(
    state: State<CartScreenState>,
    presenter: CartPresenter
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = 1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null item leaves the Box empty. The retail price is the current price minus the profit
        // per unit: a price of 12 with a profit of 6 over a quantity of 3 gives 12 - 2 = 10. The
        // text state is remembered with the item as its key, so editing a different item starts
        // again from that item's price.
        state.value.cartItemBeingEdited?.let { cartItemBeingEdited ->


            ComposeCartItemEditPrice(
                retailPrice =
                cartItemBeingEdited.currentPrice.value - (cartItemBeingEdited.currentProfit.value / cartItemBeingEdited.quantity),
                //todo:: try to get rid of mutable states here
                remember(cartItemBeingEdited) { mutableStateOf(cartItemBeingEdited.currentPrice.toString()) },
                cartItemBeingEdited,
                vatResult = state.value.vatResult
            ) {
                // The edited value is sent together with the item it belongs to.
                presenter.onEvent(
                    CartViewEvent.PriceEdit(
                        cartItemBeingEdited,
                        it
                    )
                )
            }
        }
    }

}
