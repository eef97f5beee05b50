/*
 * Starts the customer details screen by sending Init to the view model, which decides in onEvent
 * how Init is handled.
 */
package com.telvifen.merchant.feature.customerDetails

import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewEvent
import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewModel

internal fun sendInitEvent(viewModel: CustomerDetailsViewModel) {
    viewModel.onEvent(CustomerDetailsViewEvent.Init)
}
