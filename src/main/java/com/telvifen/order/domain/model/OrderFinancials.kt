/*
 * Groups an order's totals: price, profit, net profit, VAT and an optional shipping fee.
 */
package com.telvifen.order.domain.model

import com.telvifen.merchant.utils.Price

data class OrderFinancials(
        val totalPrice: Price,
        val totalProfit: Price,
        val totalNetProfit: Price,
        val vat: Price,
        val shippingFee: Price?,
)
