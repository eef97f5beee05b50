/*
 * Callback for the resend action: it hides the software keyboard when a controller was given, then
 * sends the Resend event through onEvent.
 */
package com.telvifen.merchant.component.auth

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent.Resend

internal class ResendPhoneNumberAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onEvent: (event: PhoneNumberVerificationViewEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        keyboardController?.hide()
        onEvent(Resend)
    }
}
