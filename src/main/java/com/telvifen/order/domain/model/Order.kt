/*
 * Holds one order as an immutable value: receiver contact, street, status, notes and prices, along
 * with optional suspension or rejection reasons and the source it came from.
 */
package com.telvifen.order.domain.model

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.utils.Price
import com.telvifen.rejectionreasons.model.RejectionReason
import com.telvifen.suspensionreasons.model.SuspensionReason

/**
 * Callers that omit product details get an empty list, and those that omit country get Egypt.
 */
data class Order(
    val id: String,
    val businessId: String,
    val receiverName: String,
    val createdAt: String,
    val status: OrderStatus,
    val notes: String,
    val shippingNotes: String,
    val phoneNumber: String,
    val phoneNumber2: String,
    val streetName: String,
    val profit: Price,
    val vatProfit: Price?,
    val netProfit: Price,
    val total: Price,
    val shippingFee: Price,
    val orderProductsDetails: List<OrderProductDetails> = emptyList(),
    val country: Country = Egypt(),
    val deliverySuspendedReason: SuspensionReason?,
    val rejectedReason: RejectionReason?,
    val source: Source?,
) {
    /**
     * Either field may be null independently.
     */
    data class Source(
        val leadId: String?,
        val platform: Platform?,
    ) {
        enum class Platform {
            TikTok
        }
    }
}
