/*
 * Describes a product's stock as a quantity bucket plus a run-rate label, with error types for
 * failed lookups.
 */
package com.telvifen.merchant.product.domain.entity

data class StockAvailability(val stockRange: StockRange, val runRate: RunRate) {
    /**
     * Declared in rising quantity order, so ordinal comparison follows stock size.
     */
    enum class StockRange {
        NotAvailable,
        LessThan50,
        From50To100,
        From100To200,
        From200To400,
        From400To600,
        From600To800,
        From800To1000,
        MoreThan1000
    }

    enum class RunRate {
        NA,
        RunningOutQuickly,
        RunningOutIn1Day
    }

    sealed class Error {
        /**
         * These singletons extend Throwable directly, so they can be thrown and matched by
         * identity.
         */
        object ProductNotFound : Throwable()
        object AvailabilityForBundle : Throwable()
        object AvailabilityForProductNotFound : Throwable()
    }
}
