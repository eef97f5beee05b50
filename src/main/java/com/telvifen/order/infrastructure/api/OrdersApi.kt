/*
 * Connects order domain objects to the order HTTP endpoints and turns the replies back into domain
 * models. Most methods pick a path from the companion constants, convert the input with transform
 * and delegate to httpClient. Orders placed or costed get the app version code and platform from
 * buildInfo, and replies holding orders are mapped through transform with the suspension and
 * rejection reason use cases. getOrderFinancials instead calls the generic api client as a
 * suspending call and returns the raw response. The class keeps no mutable state of its own.
 */
package com.telvifen.order.infrastructure.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.soywiz.klock.DateTime
import com.telvifen.merchant.utils.BuildInfo
import com.telvifen.merchant.utils.DateTools.toApiFormat
import com.telvifen.merchant.utils.DateTools.toYYYYMMDDFormat
import com.telvifen.network.HttpClient
import com.telvifen.network.post
import com.telvifen.order.domain.model.DeliveryAndConfirmationRate
import com.telvifen.order.domain.model.Order
import com.telvifen.order.domain.model.OrderStatus
import com.telvifen.order.domain.model.OrderSummary
import com.telvifen.order.domain.model.OrderTracking
import com.telvifen.order.domain.model.OrderableProduct
import com.telvifen.order.domain.model.PlaceableOrder
import com.telvifen.order.domain.model.PlacedOrder
import com.telvifen.order.infrastructure.api.model.ApiCalculateOrderCost
import com.telvifen.order.infrastructure.api.model.ApiFilter
import com.telvifen.order.infrastructure.api.model.ApiOrderCancellationRequest
import com.telvifen.order.infrastructure.api.model.ApiOrderFinancialsRequest
import com.telvifen.order.infrastructure.api.model.ApiOrderFinancialsResponse
import com.telvifen.order.infrastructure.api.model.ApiOrderStatus
import com.telvifen.order.infrastructure.api.model.ApiOrderableProduct
import com.telvifen.order.infrastructure.api.model.ApiOrdersRequest
import com.telvifen.order.infrastructure.api.model.ApiRequest
import com.telvifen.rejectionreasons.GetRejectionReasonUseCase
import com.telvifen.suspensionreasons.GetSuspensionReasonUseCase
import io.ktor.http.encodeURLQueryComponent

/**
 * Orders API provides basic operations to get, place and cancel order, get order activity and rates
 * @param httpClient contract to perform order api calls
 */
class OrdersApi(
    private val httpClient: HttpClientOrdersApi,
    private val api: HttpClient,
    private val buildInfo: BuildInfo,
    private val getSuspensionReason: GetSuspensionReasonUseCase,
    private val getRejectionReason: GetRejectionReasonUseCase
) {
    /**
     * Endpoint paths handed to the client on each call; they are not combined with any base URL
     * here.
     */
    companion object {
        private const val DELIVERY_CONFIRMATION_RATES = "api/order/operations-rates"
        private const val GET_ORDER_FINANCIALS_PATH = "/admin/orders/product-prices"
        private const val GET_ORDERS_PATH = "/api/orders"
        private const val ORDER_ACTIVITY_PATH = "/api/order/getOrderActivityWithStatus"
        private const val ORDER_BY_ORDER_ID_PATH = "/api/order/orderId"
        private const val ORDER_CANCELLATION_PATH = "/api/order/cancelOrder"
        private const val ORDER_COST_CALCULATION_PATH =
            "/api/order/calculate-cost"
        private const val ORDER_SUMMARY =
            "/api/engagement/orders-summary"
        private const val ORDERS_PATH = "/api/order/viewMyOrders"
        private const val PLACE_ORDERS_PATH = "/api/order/makeOrderByCart"
    }

    /**
     * Builds the payload the same way as placeOrder, so the cost is computed for the exact request
     * that placing would send, but returns the API wrapper instead of a domain model.
     */
    fun calculateOrderCost(placeableOrder: PlaceableOrder): Single<ApiRequest<ApiCalculateOrderCost>> = httpClient.calculateOrderCost(
        ORDER_COST_CALCULATION_PATH,
        placeableOrder.transform(
            buildInfo.appVersionCode,
            buildInfo.platform,
        ),
    )

    fun cancelOrder(orderBusinessId: String, orderId: String, reason: String): Completable {
        // ApiOrderCancellationRequest.create takes the reason first, then the business id, then
        // the order id, which differs from this method's parameter order.
        return httpClient.cancelOrder(
            ORDER_CANCELLATION_PATH,
            ApiOrderCancellationRequest.create(reason, orderBusinessId, orderId),
        )
    }

    fun getOrderByBusinessId(orderBusinessId: String): Single<Order> {
        return httpClient.getOrderByBusinessId(ORDER_BY_ORDER_ID_PATH, orderBusinessId)
            .map {
                // The reply wraps the order, and only that nested order is converted.
                val order = it.order
                order.transform(getSuspensionReason, getRejectionReason)
            }
    }

    fun getOrders(
        page: Int,
        pageSize: Int,
        fromDate: DateTime?,
        toDate: DateTime?,
        orderBusinessId: String?,
        status: OrderStatus?,
        country: String?,
    ): Single<List<Order>> {
        // Dates are put in API format and then URL-encoded. A null date stays null in the filter.
        val from = fromDate?.let { it.toApiFormat() }?.encodeURLQueryComponent()
        val to = toDate?.let { it.toApiFormat() }?.encodeURLQueryComponent()
        // A missing status becomes ApiOrderStatus.UNKNOWN rather than null, so the filter always
        // carries a status value.
        val apiOrderStatus = status?.transform() ?: ApiOrderStatus.UNKNOWN
        val filter = ApiFilter(apiOrderStatus, orderBusinessId, from, to, country = country)
        return httpClient.getOrders(OrdersApi.ORDERS_PATH, ApiOrdersRequest(pageSize, page, filter))
            .map {
                val orders = mutableListOf<Order>()
                // Any order whose transform throws is dropped without trace. With 20 orders in a
                // page and one failing, the caller gets 19, so the list size does not show whether
                // the page was full.
                it.apiOrders.forEach { order ->
                    try {
                        val orderEntity = order.transform(getSuspensionReason, getRejectionReason)
                        orders.add(orderEntity)
                    } catch (t: Throwable) {
                    }
                }
                orders
            }
    }

    fun getOrdersV2(
        page: Int,
        pageSize: Int,
        fromDate: DateTime?,
        toDate: DateTime?,
        orderBusinessId: String?,
        status: OrderStatus?,
        country: String?,
    ): Single<List<Order>> {
        // Raw filter values go to the client, which builds the request itself. Unlike getOrders,
        // an exception from one order's transform is not caught, so it fails the whole Single.
        return httpClient.getOrdersV2(
            GET_ORDERS_PATH, page, pageSize, fromDate, toDate, orderBusinessId, status, country,
        ).map {
            it.orders.map { apiOrder ->
                apiOrder.transform(getSuspensionReason, getRejectionReason)
            }
        }
    }

    fun getOrderActivity(orderBusinessId: String): Single<List<OrderTracking>> {
        // The whole activity reply is converted into the tracking list in one transform call.
        return httpClient.getOrderActivity(ORDER_ACTIVITY_PATH, orderBusinessId).map {
            it.transform(getSuspensionReason, getRejectionReason)
        }
    }

    fun placeOrder(placeableOrder: PlaceableOrder): Single<PlacedOrder> {
        return httpClient.placeOrder(
            PLACE_ORDERS_PATH,
            placeableOrder.transform(
                buildInfo.appVersionCode,
                buildInfo.platform,
            ),
        ).map { it.placedOrder.transform() }
    }

    fun getOrdersSummary(fromDate: DateTime?, toDate: DateTime?): Single<OrderSummary> {
        // A date range is sent only when both ends are present. For example, a fromDate with a
        // null toDate gives an empty map, so no date query is sent at all.
        val queries = if (fromDate != null && toDate != null) {
            mapOf(
                "fromDate" to fromDate.toYYYYMMDDFormat(),
                "toDate" to toDate.toYYYYMMDDFormat()
            )
        } else {
            emptyMap()
        }
        return httpClient.getOrdersSummary(ORDER_SUMMARY, queries)
            .map {
                it.orderSummary.transform()
            }
    }

    fun getDeliveryAndConfirmationRates(): Single<DeliveryAndConfirmationRate> {
        // The rates sit under the reply's data field.
        return httpClient.getDeliveryAndConfirmationRates(DELIVERY_CONFIRMATION_RATES).map {
            it.data.transform()
        }
    }

    /**
     * Suspending rather than Single-based, and it uses the generic api client instead of
     * httpClient. The response comes back untransformed for use inside this module.
     */
    internal suspend fun getOrderFinancials(
        products: List<OrderableProduct>,
        province: String?,
        country: String,
    ): ApiOrderFinancialsResponse {
        val apiOrderableProducts =
            products.map {
                // Each product keeps only its sku, quantity and the plain value of its desired
                // price.
                ApiOrderableProduct(
                    productSku = it.productSku,
                    quantity = it.quantity,
                    desiredPrice = it.desiredPrice.value,
                )
            }
        val payload = ApiOrderFinancialsRequest(
            products = apiOrderableProducts,
            country = country,
            province = province,
        )
        // The request goes to the admin path, and the reply is returned as
        // ApiOrderFinancialsResponse, the declared return type.
        return api.post(GET_ORDER_FINANCIALS_PATH, payload)
    }
}
