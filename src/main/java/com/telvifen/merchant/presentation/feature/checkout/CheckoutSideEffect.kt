/*
 * Describes one-off actions for the checkout UI: open order or customer details, go back, or show
 * a market-disabled toast or generic error.
 */
package com.telvifen.merchant.presentation.feature.checkout

sealed class CheckoutSideEffect {
    data class GoToOrderDetailsScreen(val orderId: String) : CheckoutSideEffect()
    data class ShowMarketDisabledToast(val marketDisabledMessage: String) : CheckoutSideEffect()
    object GoToCustomerDetailsScreen : CheckoutSideEffect()
    object ShowGenericError: CheckoutSideEffect()
    object GoBack: CheckoutSideEffect()
}
