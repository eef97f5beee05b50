/*
 * Product analytics: either confirmation and delivery rates, or a marker that none exist.
 */
package com.telvifen.product.domain.model

sealed interface Analytics {
    data class ProductAnalytics(
        val confirmationRate: Float,
        val deliveryRate: Float
    ) : Analytics

    object MissingAnalytics : Analytics
}
