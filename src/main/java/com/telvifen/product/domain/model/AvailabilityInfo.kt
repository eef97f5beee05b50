/*
 * Decides whether a product can be ordered or shown by combining the orderable flag with
 * visibility and stock data, comparing their expiry times with the current clock on each call.
 */
package com.telvifen.product.domain.model

import com.soywiz.klock.DateTime

data class AvailabilityInfo(
    val orderable: Boolean,
    val visibilityInfo: VisibilityInfo,
    val stockInfo: StockInfo?
) {
    data class VisibilityInfo(
        private val visible: Boolean,
        private val expiresAt: DateTime?
    ) {
        internal fun isVisible(): Boolean =
            this.visible && (expiresAt == null || expiresAt > DateTime.now())
    }

    data class StockInfo(
        val remainingStock: Int?,
        val totalLockedStock: Int?,
        val expiresAt: DateTime?
    ) {
        /**
         * A null remaining stock counts as unlimited, so remainingStock 0 gives false, while null
         * with no expiry gives true.
         */
        internal val hasStock: Boolean
            get() = (remainingStock == null || remainingStock > 0) && (
                expiresAt == null || expiresAt > DateTime.now()
                )
    }

    fun isOrderable(): Boolean {
        return if (!orderable) false else stockInfo == null || stockInfo.hasStock
    }

    fun isVisible(): Boolean = this.visibilityInfo.isVisible()

    fun isLockedForMe(): Boolean {
        return stockInfo != null
    }
}
