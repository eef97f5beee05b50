/*
 * Converts domain errors from user registration and password validation into the signup screen's
 * view-state error types.
 */
package com.telvifen.merchant.feature.signup.mapper

import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.auth.domain.interactor.ValidatePasswordUseCase
import com.telvifen.merchant.feature.signup.SignupViewState

fun Throwable.toPresentation(): SignupViewState.Error = when (this) {
    is AuthRepository.UserRegistrationException.UserAlreadyRegistered -> SignupViewState.Error.UserAlreadyRegistered
    else -> SignupViewState.Error.General(message ?: "")
}

/**
 * Keeps order and length, one view error per validation error. The when has no else branch, so a
 * new validation error subtype needs a case here to compile.
 */
fun List<ValidatePasswordUseCase.Error>.toPresentation(): List<SignupViewState.Field.Password.Error> = map { error ->
    when (error) {
        is ValidatePasswordUseCase.Error.MinimumLength -> SignupViewState.Field.Password.Error.MinimumLength
        is ValidatePasswordUseCase.Error.AlphaNumeric -> SignupViewState.Field.Password.Error.AlphaNumeric
        is ValidatePasswordUseCase.Error.SpecialChars -> SignupViewState.Field.Password.Error.SpecialChars
    }
}
