/*
 * Holds a SKU's confirmation and delivery rates and whether it is enabled.
 */
package com.telvifen.merchant.product.domain.entity

data class SkuPerformance(val confirmationRate: Float, val deliveryRate: Float, val isEnabled: Boolean)
