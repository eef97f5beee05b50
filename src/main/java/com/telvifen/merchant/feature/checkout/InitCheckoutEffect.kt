/*
 * Returns a suspend block with a CoroutineScope receiver, the shape coroutine builders such as
 * launch take, that sends CheckoutViewEvent.Init to the presenter.
 */
package com.telvifen.merchant.feature.checkout

import com.telvifen.merchant.presentation.feature.checkout.CheckoutPresenter
import com.telvifen.merchant.presentation.feature.checkout.CheckoutViewEvent
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
internal fun InitCheckoutEffect(
    presenter: CheckoutPresenter,
): suspend CoroutineScope.() -> Unit = {
    presenter.onEvent(CheckoutViewEvent.Init)
}
