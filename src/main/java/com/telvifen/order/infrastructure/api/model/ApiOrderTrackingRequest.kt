/*
 * Builds the serializable paging request body for order tracking; create asks for page 1 with 10
 * results and puts the order ID in a filter object.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiOrderTrackingRequest(
    @Required
    @SerialName("pageSize")
    val pageSize: Int = 10,
    @Required
    @SerialName("page")
    val page: Int = 1,
    @SerialName("filterObj")
    val filterObj: ApiOrderTrackingRequestFilterObj
) {
    companion object {
        fun create(orderId: String): ApiOrderTrackingRequest {
            return ApiOrderTrackingRequest(
                filterObj = ApiOrderTrackingRequestFilterObj(
                    orderID = orderId
                )
            )
        }
    }
}
