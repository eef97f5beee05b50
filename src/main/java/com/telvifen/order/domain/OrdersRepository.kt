/*
 * Declares the order operations the domain layer depends on: cost and financials, placement, paged
 * listing and summaries, tracking, cancellation and rates. Two lookups are suspending functions,
 * while the rest return Reaktive Single or Completable values that do nothing until subscribed.
 * The declarations fix no call order and no shared state.
 */
package com.telvifen.order.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.soywiz.klock.DateTime
import com.telvifen.order.domain.model.DeliveryAndConfirmationRate
import com.telvifen.order.domain.model.Order
import com.telvifen.order.domain.model.OrderFinancials
import com.telvifen.order.domain.model.OrderStatus
import com.telvifen.order.domain.model.OrderSummary
import com.telvifen.order.domain.model.OrderTracking
import com.telvifen.order.domain.model.OrderTrackingState
import com.telvifen.order.domain.model.OrderableProduct
import com.telvifen.order.domain.model.PlaceableOrder
import com.telvifen.order.domain.model.PlacedOrder
import com.telvifen.order.domain.model.ShippingCost
import com.telvifen.product.domain.model.Variant

interface OrdersRepository {
    /**
     * Suspending, unlike the Reaktive-returning members below. Callers must handle a thrown
     * failure.
     */
    suspend fun getOrderFinancials(products: List<OrderableProduct>, province: String?): OrderFinancials

    /**
     * Returns the order together with a variant list as one pair.
     */
    suspend fun getOrderWithVariants(id: String): Pair<Order, List<Variant>>

    fun placeOrder(placeableOrder: PlaceableOrder): Single<PlacedOrder>

    /**
     * Takes the same PlaceableOrder as placeOrder, so a cost can be obtained before placing.
     */
    fun calculateOrderCost(placeableOrder: PlaceableOrder): Single<ShippingCost>

    /**
     * Paging is set by page and pageSize; every filter is nullable but has no default, so each
     * caller must pass all seven arguments.
     */
    fun getOrders(
        page: Int,
        pageSize: Int,
        fromDate: DateTime?,
        toDate: DateTime?,
        orderBusinessId: String?,
        status: OrderStatus?,
        country: String?
    ): Single<List<Order>>

    /**
     * Both date bounds default to null, so it can be called with no arguments.
     */
    fun getOrdersSummary(
        fromDate: DateTime? = null,
        toDate: DateTime? = null,
    ): Single<OrderSummary>

    fun getOrderActivity(orderBusinessId: String): Single<List<OrderTracking>>

    /**
     * Takes the same id as getOrderActivity but yields OrderTrackingState items instead of
     * OrderTracking.
     */
    fun getOrderActivity2(orderBusinessId: String): Single<List<OrderTrackingState>>

    /**
     * Needs both the business id and the order id, plus a reason; completes with no value.
     */
    fun cancelOrder(
        orderBusinessId: String,
        orderId: String,
        reason: String
    ): Completable

    fun getDeliveryAndConfirmationRates(): Single<DeliveryAndConfirmationRate>
}
