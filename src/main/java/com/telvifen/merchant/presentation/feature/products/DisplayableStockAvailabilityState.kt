/*
 * Immutable snapshot of stock availability display state: loading and error flags plus an
 * availability value that may be null.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.merchant.product.domain.entity.StockAvailability

data class DisplayableStockAvailabilityState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val stockAvailability: StockAvailability?
) {
    companion object {
        /**
         * Idle starting state: not loading, no error and no availability yet.
         */
        val Initial = DisplayableStockAvailabilityState(
            isLoading = false,
            hasError = false,
            stockAvailability = null
        )
    }
}
