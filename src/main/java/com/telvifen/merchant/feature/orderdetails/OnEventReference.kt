/*
 * Adapts the presenter to a plain callback that passes each view event through unchanged; as a
 * data class, two instances over the same presenter compare equal.
 */
package com.telvifen.merchant.feature.orderdetails

import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsPresenter
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent

// Forwards view events to the presenter
internal data class OnEventReference(
    private val presenter: OrderDetailsPresenter
) : (OrderDetailsViewEvent) -> Unit {
    override fun invoke(event: OrderDetailsViewEvent) {
        presenter.onEvent(event)
    }
}
