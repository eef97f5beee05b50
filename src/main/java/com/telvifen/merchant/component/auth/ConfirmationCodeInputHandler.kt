package com.telvifen.merchant.component.auth

import androidx.compose.ui.focus.FocusRequester
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent.UpdateDigit
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewState.Digit

internal class ConfirmationCodeInputHandler(
    private val onEvent: (event: PhoneNumberVerificationViewEvent) -> Unit,
    private val index: Int,
    private val digits: List<Digit>,
    private val focusRequesters: Array<FocusRequester>,
) : (String) -> Unit {

    override fun invoke(
        value: String,
    ) {
        // takeLast(1) keeps only the newest character when a filled field receives another, e.g.
        // "37" becomes "7"; an empty value stays empty.
        onEvent(
            UpdateDigit(
                index,
                value.takeLast(1)
            )
        )
        // Focus advances to the next field when a character is entered; the last field keeps
        // focus. Assumes focusRequesters has at least digits.size entries.
        if (value.isNotEmpty() && index < digits.size - 1) {
            focusRequesters[index + 1].requestFocus()
        }
    }
}
