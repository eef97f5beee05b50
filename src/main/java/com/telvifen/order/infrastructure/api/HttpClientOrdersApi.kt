package com.telvifen.order.infrastructure.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.soywiz.klock.DateTime
import com.telvifen.merchant.utils.DateTools.toApiFormat
import com.telvifen.network.HttpClient
import com.telvifen.order.domain.model.OrderStatus
import com.telvifen.order.infrastructure.api.model.ApiCalculateOrderCost
import com.telvifen.order.infrastructure.api.model.ApiDeliveryAndConfirmationRatesWrapper
import com.telvifen.order.infrastructure.api.model.ApiOrderCancellationRequest
import com.telvifen.order.infrastructure.api.model.ApiOrderResponse
import com.telvifen.order.infrastructure.api.model.ApiOrderSummaryWrapper
import com.telvifen.order.infrastructure.api.model.ApiOrderTrackingRequest
import com.telvifen.order.infrastructure.api.model.ApiOrderTrackingWrapper
import com.telvifen.order.infrastructure.api.model.ApiOrdersRequest
import com.telvifen.order.infrastructure.api.model.ApiOrdersResponse
import com.telvifen.order.infrastructure.api.model.ApiPlaceableOrder
import com.telvifen.order.infrastructure.api.model.ApiPlacedOrderWrapper
import com.telvifen.order.infrastructure.api.model.ApiRequest
import com.telvifen.order.infrastructure.api.model.ApiResponse
import io.ktor.http.encodeURLQueryComponent
import java.util.Locale

class HttpClientOrdersApi(private val httpClient: HttpClient) {

    /**
     * Sends the same ApiPlaceableOrder body as placeOrder, so both calls change together when that
     * model changes.
     */
    fun calculateOrderCost(path: String, placeableOrder: ApiPlaceableOrder): Single<ApiRequest<ApiCalculateOrderCost>> =
        httpClient.postToSingle<ApiPlaceableOrder, ApiRequest<ApiCalculateOrderCost>>(
            path,
            ApiPlaceableOrder.serializer(),
            placeableOrder
        )


    /**
     * Sent as a PATCH. Completes with no value, so callers get only success or an error.
     */
    fun cancelOrder(
        path: String,
        apiOrderCancellationRequest: ApiOrderCancellationRequest
    ): Completable = httpClient.patchToCompletable(
        path,
        ApiOrderCancellationRequest.serializer(),
        apiOrderCancellationRequest
    )

    fun getDeliveryAndConfirmationRates(path: String): Single<ApiDeliveryAndConfirmationRatesWrapper> {
        return httpClient.get<ApiDeliveryAndConfirmationRatesWrapper>(
            path,
            ""
        )
    }

    /**
     * The request body is built from the order id alone through ApiOrderTrackingRequest.create.
     */
    fun getOrderActivity(path: String, orderId: String): Single<ApiOrderTrackingWrapper> =
        httpClient.postToSingle<ApiOrderTrackingRequest, ApiOrderTrackingWrapper>(
            path,
            ApiOrderTrackingRequest.serializer(),
            ApiOrderTrackingRequest.create(orderId)
        )

    fun getOrderByBusinessId(
        path: String,
        orderBusinessId: String
    ): Single<ApiOrderResponse> = httpClient.get<ApiOrderResponse>(
        path,
        orderBusinessId
    )

    fun getOrders(
        path: String,
        apiOrdersRequest: ApiOrdersRequest
    ): Single<ApiResponse> = httpClient.postToSingle<ApiOrdersRequest, ApiResponse>(
        path,
        ApiOrdersRequest.serializer(),
        apiOrdersRequest
    )

    fun getOrdersSummary(
        path: String,
        queryParams: Map<String, String>
    ): Single<ApiOrderSummaryWrapper> = httpClient.get(
        path = path,
        pathParameter = "",
        queryParams = queryParams
    )

    fun getOrdersV2(
        path: String,
        page: Int,
        pageSize: Int,
        fromDate: DateTime?,
        toDate: DateTime?,
        orderBusinessId: String?,
        status: OrderStatus?,
        country: String?
    ): Single<ApiOrdersResponse> {
        // page and pageSize are always sent. Each filter below is added only when its argument is
        // non-null, so a null value leaves its key out instead of sending an empty value.
        val queryParams = mutableMapOf(
            "page" to page.toString(),
            "pageSize" to pageSize.toString()
        )

        fromDate?.let {
            // The formatted date is percent-encoded before it goes into the map, unlike orderId
            // and country below, which are added as given.
            queryParams["createdDateFrom"] = it.toApiFormat().encodeURLQueryComponent()
        }

        toDate?.let {
            queryParams["createdDateTo"] = it.toApiFormat().encodeURLQueryComponent()
        }

        orderBusinessId?.let { queryParams["orderId"] = it }
        country?.let { queryParams["country"] = it }
        // Locale.ROOT keeps the lowercasing the same on every device; a default-locale lowercase
        // can change letters such as "I" under some locales.
        status?.let { queryParams["status"] = it.transform().toString().lowercase(Locale.ROOT) }


        return httpClient.get(
            path = path,
            pathParameter = "",
            queryParams = queryParams
        )
    }

    fun placeOrder(path: String, placeableOrder: ApiPlaceableOrder): Single<ApiPlacedOrderWrapper> =
        httpClient.postToSingle<ApiPlaceableOrder, ApiPlacedOrderWrapper>(
            path,
            ApiPlaceableOrder.serializer(),
            placeableOrder
        )

}
