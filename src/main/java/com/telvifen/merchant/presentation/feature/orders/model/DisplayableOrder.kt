/*
 * Carries one order's receiver, address, status, pricing and reason data as an immutable value,
 * with equality, hashing and copy generated from all constructor properties.
 */
package com.telvifen.merchant.presentation.feature.orders.model

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.utils.Price
import com.telvifen.order.domain.model.OrderProductDetails
import com.telvifen.order.domain.model.OrderStatus
import com.telvifen.rejectionreasons.model.RejectionReason
import com.telvifen.suspensionreasons.model.SuspensionReason

/**
 * Only orderProductsDetails and country have defaults, an empty list and Egypt(); vatProfit and
 * both reason fields may be null but must still be passed explicitly.
 */
data class DisplayableOrder(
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
    val hasTikTokLead: Boolean
)
