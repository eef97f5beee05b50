/*
 * Wraps a presenter and two order identifiers as a suspend function of a coroutine scope that,
 * when run, sends one Init event to the presenter.
 */
package com.telvifen.merchant.feature.orderdetails

import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsPresenter
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent
import kotlinx.coroutines.CoroutineScope

// Effect handler for initializing the presenter with order data
internal data class InitOrderDetailsEffect(
    private val presenter: OrderDetailsPresenter,
    private val orderId: String,
    private val orderBusinessId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the event is sent directly from the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onEvent(
            OrderDetailsViewEvent.Init(
                orderId = orderId,
                orderBusinessId = orderBusinessId
            )
        )
    }
}
