/*
 * Wraps presenter.onEvent in a plain (CheckoutViewEvent) -> Unit function value, the shape the
 * click-action factories here take as onEvent.
 */
package com.telvifen.merchant.feature.checkout

import com.telvifen.merchant.presentation.feature.checkout.CheckoutPresenter
import com.telvifen.merchant.presentation.feature.checkout.CheckoutViewEvent

@Suppress("FunctionName")
internal fun PresenterEventReference(
    presenter: CheckoutPresenter,
): (CheckoutViewEvent) -> Unit = { event ->
    presenter.onEvent(event)
}
