/*
 * Sends Init to the presenter once, when this enters composition. Its Unit key means recomposition
 * never relaunches it.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telvifen.merchant.presentation.feature.cart.CartPresenter
import com.telvifen.merchant.presentation.feature.cart.CartViewEvent

@Suppress("FunctionName")
@Composable
fun CartScreenInitEffect(
    presenter: CartPresenter,
) = LaunchedEffect(Unit) {
    presenter.onEvent(CartViewEvent.Init)
}
