/*
 * Adapts the orders API to the domain repository, mapping responses into domain models and keeping
 * an in-memory list of orders that is shared across calls. getOrders adds fetched orders to that
 * list, getOrderWithVariants reads from it and fetches a single order when it is missing, and
 * cancelOrder removes entries by business id. Each change copies the list and swaps the copy in
 * through an atomic update, so a reader never holds a list while it is being changed. Order
 * summaries use a separate cache keyed by selected country and date range.
 */
package com.telvifen.order.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.single
import com.soywiz.klock.DateTime
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.utils.Price
import com.telvifen.order.domain.OrdersRepository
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
import com.telvifen.order.infrastructure.api.OrdersApi
import com.telvifen.order.infrastructure.api.transform
import com.telvifen.order.infrastructure.cache.OrderSummaryMemoryCache
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.Variant
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

class OrdersRepositoryImpl(
    private val ordersApi: OrdersApi,
    private val productsRepository: ProductsRepository,
    private val countriesRepository: CountriesRepository,
    private val orderSummaryCache: OrderSummaryMemoryCache,
    private val featureManager: FeatureManager
) : OrdersRepository {
    /**
     * Wraps a raw API amount in Price; used for each amount in the financials mapping.
     */
    private fun Double.toPrice() = Price(this)
    /**
     * This list has no size limit or expiry. It only loses entries when an order is cancelled.
     */
    private val ordersCache = atomic<MutableList<Order>>(ArrayList())

    /**
     * Unwraps the response envelope and converts only its shipping cost into the domain
     * ShippingCost.
     */
    override fun calculateOrderCost(placeableOrder: PlaceableOrder): Single<ShippingCost> {
        return with(ordersApi) { calculateOrderCost(placeableOrder) }
            .map { it.data.shippingCost.transform() }
    }

    override fun cancelOrder(
        orderBusinessId: String,
        orderId: String,
        reason: String
    ): Completable {
        // andThen runs the cache removal only after the API cancel completes. If the cancel fails,
        // the error is propagated and the cached order stays.
        return ordersApi.cancelOrder(orderBusinessId, orderId, reason)
            .andThen(
                completable { emitter ->
                    ordersCache.update { cache ->
                        ArrayList(cache).apply { removeAll { it.businessId == orderBusinessId } }
                    }
                    // Completes only after the cache swap, so subscribers see the order already
                    // gone from the cache.
                    emitter.onComplete()
                }
            )
    }

    override fun getDeliveryAndConfirmationRates(): Single<DeliveryAndConfirmationRate> {
        return ordersApi.getDeliveryAndConfirmationRates()
    }

    override fun getOrderActivity(orderBusinessId: String): Single<List<OrderTracking>> {
        return ordersApi.getOrderActivity(orderBusinessId)
    }



    /**
     * Turns raw activity entries into typed states, one per entry and in the same order as
     * returned by getOrderActivity.
     */
    override fun getOrderActivity2(orderBusinessId: String): Single<List<OrderTrackingState>> {
        return ordersApi.getOrderActivity(orderBusinessId)
            .map {
                it.map {
                    when(it.status){

                        // Both suspension statuses map to the same Suspended state, carrying
                        // suspendedReason.
                        OrderStatus.SUSPENDED,OrderStatus.DELIVERY_SUSPENDED -> OrderTrackingState.Suspended(
                            it.date,
                            reason = it.suspendedReason
                        )
                        // CUSTOMER_REJECTED carries rejectedReason. Every other status falls
                        // through to Other with its raw status.
                        OrderStatus.CUSTOMER_REJECTED -> OrderTrackingState.Rejected(
                            rejectedDate = it.date,
                            reason = it.rejectedReason
                        )
                        else -> OrderTrackingState.Other(
                            updatedDate = it.date,
                            orderStatus = it.status
                        )
                    }
                }
            }
    }

    override suspend fun getOrderFinancials(
        products: List<OrderableProduct>,
        province: String?
    ): OrderFinancials {
        // Blocks until the selected country is known. requireNotNull throws
        // IllegalArgumentException when no country is selected.
        val country = requireNotNull(
            countriesRepository.getSelectedCountry().blockingGet()
        )

        val response =
            ordersApi.getOrderFinancials(
                products = products,
                province = province,
                country = country.isoCode3
            )

        val data = response.data

        // Only shippingFee may be absent; it stays null rather than becoming a zero Price.
        return OrderFinancials(
            totalPrice = data.totalPrice.toPrice(),
            totalNetProfit = data.totalNetProfit.toPrice(),
            totalProfit = data.totalProfit.toPrice(),
            vat = data.vat.toPrice(),
            shippingFee = data.shippingFee?.toPrice()
        )
    }

    override suspend fun getOrderWithVariants(
        id: String
    ): Pair<Order, List<Variant>> {
        // The lookup is by businessId. On a miss the order is fetched by business id, blocking the
        // caller, and then appended.
        if (ordersCache.value.none { it.businessId == id }) {
            val order = ordersApi.getOrderByBusinessId(id)
                .blockingGet()

            ordersCache.update { cache -> ArrayList(cache).apply { add(order) } }
        }

        // Throws a plain Throwable if the order is still not found after the fetch.
        val order = ordersCache.value.find { it.businessId == id }
            ?: throw Throwable("Order not found")

        val variants = mutableListOf<Variant>()
        // Loads one variant per product detail, in order. The first failure ends the loop and
        // returns the variants loaded so far; with three products and a failure on the second, the
        // result holds one variant.
        try {
            order.orderProductsDetails.forEach { orderProductDetails ->
                variants.add(
                    if (featureManager.isOrdersV2ApiEnabled) {
                        // In the V2 path the lookup uses the product businessId, and the result is
                        // cast. A null or non-Variant result makes the cast throw, and the catch
                        // below handles that like any other failure.
                        productsRepository.viewVariantByProdId(orderProductDetails.businessId)
                            .blockingGet() as Variant
                    } else {
                        // In the legacy path the lookup uses the product id, and the group's
                        // primaryVariant is taken.
                        productsRepository.viewVariantGroup(orderProductDetails.id)
                            .blockingGet().primaryVariant
                    }
                )
            }
        } catch (e: Throwable) {
            // Keep the variants loaded before the failure
            return Pair(order, variants)
        }
        return Pair(order, variants)

    }

    override fun getOrders(
        page: Int,
        pageSize: Int,
        fromDate: DateTime?,
        toDate: DateTime?,
        orderBusinessId: String?,
        status: OrderStatus?,
        country: String?
    ): Single<List<Order>> {
        // The feature flag only chooses the endpoint; both calls receive identical filters and
        // paging.
        val getOrders =
            if (featureManager.isOrdersV2ApiEnabled){
                ordersApi.getOrdersV2(
                    page = page,
                    pageSize = pageSize,
                    fromDate = fromDate,
                    toDate = toDate,
                    orderBusinessId = orderBusinessId,
                    status = status,
                    country = country
                )
            }else {
                ordersApi.getOrders(
                    page = page,
                    pageSize = pageSize,
                    fromDate = fromDate,
                    toDate = toDate,
                    orderBusinessId = orderBusinessId,
                    status = status,
                    country = country
                )
            }

        // Populate the orders cache
        return getOrders.doOnAfterSuccess { orders ->
            ordersCache.update { cache ->
                ArrayList(cache).apply {
                    // Deduplicates by id and keeps the existing entry. If order id 7 is cached
                    // with one status and a later page returns id 7 with another, the cache keeps
                    // the first.
                    orders.forEach { order ->
                        if (none { it.id == order.id })
                            add(order)
                    }
                }
            }
        }
    }

    /**
     * This method is cachable. Results are cached per selected country
     * and date range.
     */
    override fun getOrdersSummary(fromDate: DateTime?, toDate: DateTime?): Single<OrderSummary> {
        // The work runs on subscription, so each subscriber reads the currently selected country.
        return single { emitter ->
            val country = countriesRepository.getSelectedCountry().blockingGet()

            val cacheKey = OrderSummaryMemoryCache.Key(country, fromDate, toDate)
            val cachedSummary = orderSummaryCache.get(cacheKey)
            // A cache hit skips the network entirely. On a miss the summary is fetched with
            // blocking.
            val summary = cachedSummary ?: ordersApi
                .getOrdersSummary(fromDate, toDate)
                .blockingGet()

            // Only freshly fetched summaries are stored, so a hit never rewrites the entry.
            if (cachedSummary == null) {
                orderSummaryCache.set(cacheKey, summary)
            }

            emitter.onSuccess(summary)
        }
    }

    /**
     * Passes the call straight to the API. The placed order is not added to ordersCache.
     */
    override fun placeOrder(placeableOrder: PlaceableOrder): Single<PlacedOrder> {
        return ordersApi.placeOrder(placeableOrder)
    }

}
