/*
 * Reads the orders summary from a fixed start date up to now and turns it into a rounded
 * delivery-rate percentage, or null.
 */
package com.telvifen.merchant.wallet.feature.adapter

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.soywiz.klock.DateTime
import com.soywiz.klock.Month
import com.telvifen.order.domain.OrdersRepository
import com.telvifen.order.domain.model.OrderStatusDetails
import com.telvifen.order.domain.model.OrdersSummaryStatus
import kotlin.math.roundToInt

// The delivery rate is only reported once more than this many non-cancelled orders exist
private const val MIN_TOTAL_ORDERS = 10
class GetDeliveryRateUseCaseAdapter(
    private val ordersRepository: OrdersRepository
) {

    operator fun invoke(): Single<Int?> {
        return ordersRepository.getOrdersSummary(
            DateTime(2022, Month.December, 1),
            DateTime.now()
        ).map { orderSummary ->

            val deliveryRate = (orderSummary.ordersWithStatus[OrdersSummaryStatus.Delivered] as OrderStatusDetails?)
                ?.percentage?.roundToInt()
            val totalOrders = (orderSummary.ordersWithStatus[OrdersSummaryStatus.TotalExcludeCancelled] as OrderStatusDetails?)
                ?.count
            // Null when the non-cancelled total is missing or at most MIN_TOTAL_ORDERS: with 10
            // orders the result is null, but with 11 orders and a Delivered percentage of 87.6 it
            // is 88.
            if (totalOrders == null || totalOrders <= MIN_TOTAL_ORDERS) {
                null
            } else {
                // Can still be null when the summary has no Delivered entry.
                deliveryRate
            }
        }
    }


}
