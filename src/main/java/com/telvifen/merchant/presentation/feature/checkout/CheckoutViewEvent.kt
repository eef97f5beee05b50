/*
 * Closed set of checkout screen inputs, so a when over CheckoutViewEvent can be exhaustive; only
 * GoToOrderClick carries data, the id of the order to open.
 */
package com.telvifen.merchant.presentation.feature.checkout

/**
 * These are events that user Does on the UI
 */
sealed class CheckoutViewEvent {
    object Init : CheckoutViewEvent()
    object ErrorOkClick : CheckoutViewEvent()
    object BackClick : CheckoutViewEvent()

    object EditCustomerClick : CheckoutViewEvent()
    object SubmitOrderClick : CheckoutViewEvent()
    data class GoToOrderClick(val orderId: String) : CheckoutViewEvent()
    object DeleteCustomerDetailsClick : CheckoutViewEvent()
}
