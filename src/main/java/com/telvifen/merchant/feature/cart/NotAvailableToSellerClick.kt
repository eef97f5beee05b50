package com.telvifen.merchant.feature.cart

/**
 * Click handler for the "not available to seller" banner; it has no action.
 */
internal object NotAvailableToSellerClick : () -> Unit {
    /**
     * This single shared instance does nothing, however many times it is invoked.
     */
    override fun invoke() {
        // intentional no-op
    }
}
