/*
 * Turns each new alternate phone text into an AlternatePhoneNumberUpdated event for onEvent,
 * forwarding the string as it is with no checks.
 */
package com.telvifen.merchant.feature.customerDetails

import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewEvent

private class AlternatePhoneUpdateHandler(
    private val onEvent: (CustomerDetailsViewEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onEvent(CustomerDetailsViewEvent.AlternatePhoneNumberUpdated(phoneNumber = it))
    }
}
