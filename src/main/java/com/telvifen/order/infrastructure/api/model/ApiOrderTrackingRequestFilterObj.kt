/*
 * Filter sent inside the tracking request, carrying the order ID under the key "orderID".
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiOrderTrackingRequestFilterObj(
    @SerialName("orderID")
    val orderID: String
)
