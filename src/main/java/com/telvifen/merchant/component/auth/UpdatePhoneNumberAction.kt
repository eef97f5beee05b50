/*
 * Text-change callback that wraps each value, unchanged, in an UpdatePhoneNumber event and passes
 * it to onEvent; no filtering or trimming happens here.
 */
package com.telvifen.merchant.component.auth

import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent.UpdatePhoneNumber

internal class UpdatePhoneNumberAction(
    private val onEvent: (event: PhoneNumberVerificationViewEvent) -> Unit,
) : (String) -> Unit {

    override fun invoke(
        value: String,
    ) {
        onEvent(UpdatePhoneNumber(value))
    }
}
