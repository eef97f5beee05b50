/*
 * Turns the repository's reactive order-summary lookup into a suspending call, and the blocking
 * wait for its single result runs on the domain dispatcher rather than on the caller's thread.
 */
package com.telvifen.merchant.home.feature.adapter

import com.badoo.reaktive.single.blockingGet
import com.soywiz.klock.DateTime
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.order.domain.OrdersRepository
import com.telvifen.order.domain.model.OrderSummary
import kotlinx.coroutines.withContext

class GetOrderSummaryUseCaseAdapter(
    private val dispatcher: DomainDispatcher,
    private val ordersRepository: OrdersRepository
) {
    /**
     * Both date bounds default to null and are passed to the repository as given.
     */
    internal suspend operator fun invoke(
        fromDate: DateTime? = null,
        toDate: DateTime? = null,
    ): OrderSummary {
        return withContext(dispatcher) {
            ordersRepository.getOrdersSummary(fromDate, toDate).blockingGet()
        }
    }
}
