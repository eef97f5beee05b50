/*
 * Maps order status strings exchanged with an external API onto Kotlin constants;
 * kotlinx.serialization encodes each constant as its SerialName and decodes by exact,
 * case-sensitive match, so the wire spellings below, not the constant names, are what must stay
 * stable.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default settings, decoding a string not listed here throws a SerializationException
 * instead of mapping it to a constant.
 */
@Serializable
enum class ApiOrderStatus {
    // Order flow.
    @SerialName("order_received")
    ORDER_RECEIVED,

    @SerialName("confirmed")
    CONFIRMED,

    @SerialName("pending_shipping_company")
    PENDING_SHIPPING_COMPANY,

    @SerialName("delayed")
    DELAYED,

    @SerialName("delivery_in_progress")
    DELIVERY_IN_PROGRESS,

    @SerialName("delivered")
    DELIVERED,

    /**
     * Capitalized unlike every other serial name, so only "Done" decodes to DONE; "done" does not
     * match.
     */
    @SerialName("Done")
    DONE,

    // Client rejection.
    @SerialName("suspended")
    SUSPENDED,

    @SerialName("customer_rejected")
    CUSTOMER_REJECTED,

    // Cancellation flow.
    @SerialName("cancel")
    CANCEL,

    @SerialName("telvifen_cancelled")
    TELVIFEN_CANCELLED,

    @SerialName("delivery_suspended")
    DELIVERY_SUSPENDED,

    @SerialName("customer_refused")
    CUSTOMER_REFUSED,

    // Return flow.
    @SerialName("return_in_progress")
    RETURN_IN_PROGRESS,

    @SerialName("return_verified")
    RETURN_VERIFIED,

    // Order replacement flow.
    @SerialName("order_replacement_request")
    ORDER_REPLACEMENT_REQUEST,

    @SerialName("replacement_in_progress")
    REPLACEMENT_IN_PROGRESS,

    @SerialName("order_replacement_rejected")
    ORDER_REPLACEMENT_REJECTED,

    @SerialName("replacement_verified")
    REPLACEMENT_VERIFIED,

    @SerialName("item_received_in_inventory")
    ITEM_RECEIVED_IN_INVENTORY,

    // Order addition flow.
    @SerialName("order_addition_request")
    ORDER_ADDITION_REQUEST,

    /**
     * The wire string has no underscore inside "inprogress", unlike "refund_in_progress", so
     * deriving names from a pattern would break decoding of this value.
     */
    @SerialName("order_addition_inprogress")
    ORDER_ADDITION_IN_PROGRESS,

    @SerialName("order_addition")
    ORDER_ADDITION,

    @SerialName("order_addition_rejected")
    ORDER_ADDITION_REJECTED,

    // Refund request flow.
    @SerialName("order_refund_request")
    ORDER_REFUND_REQUEST,

    @SerialName("refund_in_progress")
    REFUND_IN_PROGRESS,

    @SerialName("refund_verified")
    REFUND_VERIFIED,

    @SerialName("merged")
    MERGED,

    // Cancelled.
    @SerialName("cancelled")
    CANCELLED,

    @SerialName("delivery_cancelled")
    DELIVERY_CANCELLED,

    @SerialName("order_refund_rejected")
    ORDER_REFUND_REJECTED,

    @SerialName("order_replacement_request_merchant_cancelled")
    ORDER_REPLACEMENT_REQUEST_MERCHANT_CANCELLED,

    @SerialName("order_refund_request_merchant_cancelled")
    ORDER_REFUND_REQUEST_MERCHANT_CANCELLED,

    /**
     * Decoding yields UNKNOWN only when the input equals this serial name exactly; it is not a
     * catch-all for other unrecognized strings.
     */
    @SerialName("")
    UNKNOWN
}
