/*
 * Wraps each phone number text change in a PhoneNumberUpdated event and passes it to onEvent, with
 * no formatting or checks.
 */
package com.telvifen.merchant.feature.customerDetails

import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewEvent

private class PhoneNumberUpdateHandler(
    private val onEvent: (CustomerDetailsViewEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onEvent(CustomerDetailsViewEvent.PhoneNumberUpdated(phoneNumber = it))
    }
}
