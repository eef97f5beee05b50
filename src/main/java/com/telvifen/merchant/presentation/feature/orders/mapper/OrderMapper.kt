/*
 * Converts a domain order into its display model, copying each field one to one except the order's
 * source, which is reduced to a single flag.
 */
package com.telvifen.merchant.presentation.feature.orders.mapper

import com.telvifen.merchant.presentation.feature.orders.model.DisplayableOrder
import com.telvifen.order.domain.model.Order

fun Order.transform() = DisplayableOrder(
    id = id,
    businessId = businessId,
    receiverName = receiverName,
    createdAt = createdAt,
    status = status,
    notes = notes,
    shippingNotes = shippingNotes,
    phoneNumber = phoneNumber,
    phoneNumber2 = phoneNumber2,
    streetName = streetName,
    profit = profit,
    vatProfit = vatProfit,
    netProfit = netProfit,
    total = total,
    shippingFee = shippingFee,
    orderProductsDetails = orderProductsDetails,
    country = country,
    deliverySuspendedReason = deliverySuspendedReason,
    rejectedReason = rejectedReason,
    hasTikTokLead = source?.platform == Order.Source.Platform.TikTok
)
