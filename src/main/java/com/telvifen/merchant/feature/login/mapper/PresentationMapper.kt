/*
 * Turns an authentication failure into a login error state by exception type; missing or wrong
 * credentials pick the phone or email wording from whether the phone field is shown.
 */
package com.telvifen.merchant.feature.login.mapper

import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.feature.login.LoginViewState

fun Throwable.toPresentation(isPhoneNumberVisible: Boolean): LoginViewState.Error {
    return if (this is AuthRepository.UserAuthenticationException.MissingCredentials ||
        this is AuthRepository.UserAuthenticationException.WrongCredentials
    ) {
        if (isPhoneNumberVisible) {
            LoginViewState.Error.PhoneNumberOrPasswordIncorrect
        } else {
            LoginViewState.Error.EmailOrPasswordIncorrect
        }
    } else if (this is AuthRepository.UserAuthenticationException.UserBlocked) {
        LoginViewState.Error.UserBlocked
    } else {
        // Any other throwable becomes General, and a null message turns into an empty string.
        LoginViewState.Error.General(this.message.orEmpty())
    }
}
