/*
 * Pairs a visibility flag with an optional stock availability value for display.
 */
package com.telvifen.merchant.presentation.model

import com.telvifen.merchant.product.domain.entity.StockAvailability

data class DisplayableStockAvailabilityState(
    val isVisible: Boolean,
    val stockAvailability: StockAvailability?,
) {
    companion object {
        /**
         * Starts hidden with no availability.
         */
        val Initial = DisplayableStockAvailabilityState(false, null)
    }
}
