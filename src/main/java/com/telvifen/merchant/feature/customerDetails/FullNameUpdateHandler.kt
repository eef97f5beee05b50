/*
 * Forwards each full-name text change to onEvent as a FullNameUpdated event, keeping the text
 * unchanged.
 */
package com.telvifen.merchant.feature.customerDetails

import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewEvent

private class FullNameUpdateHandler(
    private val onEvent: (CustomerDetailsViewEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) = onEvent(CustomerDetailsViewEvent.FullNameUpdated(name = it))
}
