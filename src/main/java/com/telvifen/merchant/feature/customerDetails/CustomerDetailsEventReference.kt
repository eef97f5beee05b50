/*
 * Adapts CustomerDetailsViewModel to a plain (CustomerDetailsViewEvent) -> Unit function by
 * forwarding each event unchanged to its onEvent.
 */
package com.telvifen.merchant.feature.customerDetails

import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewEvent
import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewModel

internal class CustomerDetailsEventReference(private val receiver: CustomerDetailsViewModel) :
    (CustomerDetailsViewEvent) -> Unit {
    override fun invoke(viewEvent: CustomerDetailsViewEvent) {
        receiver.onEvent(viewEvent)
    }
}
