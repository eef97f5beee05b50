/*
 * Adapts a text field's string callback into an AddressUpdated event, passing the raw text to
 * onEvent unchanged.
 */
package com.telvifen.merchant.feature.customerDetails

import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewEvent

private class AddressUpdateHandler(
    private val onEvent: (CustomerDetailsViewEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onEvent(CustomerDetailsViewEvent.AddressUpdated(address = it))
    }
}
