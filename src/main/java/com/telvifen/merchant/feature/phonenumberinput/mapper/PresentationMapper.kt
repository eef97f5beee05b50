/*
 * Maps a failure from the phone number input flow to the error state the screen shows. Three known
 * auth exceptions each get their own error; any other throwable becomes a general error that
 * carries its message, or an empty string when the message is null.
 */
package com.telvifen.merchant.feature.phonenumberinput.mapper

import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.feature.phonenumberinput.PhoneNumberInputViewState

internal fun Throwable.toPresentation(): PhoneNumberInputViewState.Error {
    return when (this) {
        is AuthRepository.PhoneNumberVerificationSendingException.MaxAttemptExceeded -> {
            PhoneNumberInputViewState.Error.MaxAttemptExceeded
        }
        is AuthRepository.PhoneNumberVerificationSendingException.PhoneNumberAlreadyTaken -> {
            PhoneNumberInputViewState.Error.PhoneNumberAlreadyTaken
        }
        is AuthRepository.PhoneNumberVerificationException.InvalidPhoneNumber -> {
            PhoneNumberInputViewState.Error.InvalidPhoneNumber
        }
        else -> PhoneNumberInputViewState.Error.General(message.orEmpty())
    }
}
