/*
 * Chooses the SKU performance state from analytics and availability, and only ever yields Hidden
 * or Button.
 */
package com.telvifen.merchant.presentation.model

import com.telvifen.product.domain.model.Analytics
import com.telvifen.product.domain.model.ProductAvailability

fun skuPerformance(
    analytics: Analytics?,
    productAvailability: ProductAvailability,
): DisplayableSkuPerformanceState =
    if (analytics == null || productAvailability == ProductAvailability.AVAILABLE_FOR_PREORDER) {
        DisplayableSkuPerformanceState.Hidden
    } else {
        DisplayableSkuPerformanceState.Button
    }
