/*
 * Models an order-tracking payload for kotlinx.serialization: a list of entries whose status
 * fields can sit directly on the entry, inside a nested doc object, or both. JSON key orderID maps
 * to businessId.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data key has no default, so decoding fails when it is absent.
 */
@Serializable
data class ApiOrderTrackingWrapper(
    @SerialName("data")
    val data: List<Data>
) {
    /**
     * A missing orderStatus key becomes UNKNOWN, but an explicit JSON null stays null.
     */
    @Serializable
    data class Data(
        @SerialName("doc")
        val doc: Doc? = null,
        @SerialName("orderStatus")
        val orderStatus: ApiOrderStatus? = ApiOrderStatus.UNKNOWN,
        @SerialName("updatedAt")
        val updatedAt: String? = null,
        @SerialName("orderID")
        val businessId: String? = null,
        @SerialName("deliverySuspendedReason")
        val deliverySuspendedReason: String? = null,
        @SerialName("suspendedReason")
        val suspendedReason: Int? = null,
        @SerialName("customerRejectedReason")
        val rejectedReason: Int? = null,
    )

    /**
     * When doc is present, it must carry orderStatus, updatedAt and orderID, or decoding fails.
     */
    @Serializable
    data class Doc(
        @SerialName("orderStatus")
        val orderStatus: ApiOrderStatus,
        @SerialName("updatedAt")
        val updatedAt: String,
        @SerialName("orderID")
        val businessId: String,
        @SerialName("deliverySuspendedReason")
        val deliverySuspendedReason: String? = null,
        @SerialName("suspendedReason")
        val suspendedReason: Int? = null,
        @SerialName("customerRejectedReason")
        val rejectedReason: Int? = null,
    )
}
