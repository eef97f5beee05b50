/*
 * Pairs discounted and regular shipping rates; nothing here requires discounted to be lower.
 */
package com.telvifen.order.domain.model

data class ShippingCost(val discountedRate: Double, val regularRate: Double)
