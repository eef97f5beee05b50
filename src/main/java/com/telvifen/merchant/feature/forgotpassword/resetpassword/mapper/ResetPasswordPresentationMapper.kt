/*
 * Converts results of the password use cases into this screen's view-state types. A list of
 * validation errors becomes field-level errors in the same order, and a thrown failure becomes a
 * screen-level error.
 */
package com.telvifen.merchant.feature.forgotpassword.resetpassword.mapper

import com.telvifen.merchant.auth.domain.interactor.ResetPasswordUseCase
import com.telvifen.merchant.auth.domain.interactor.ValidatePasswordUseCase
import com.telvifen.merchant.feature.forgotpassword.resetpassword.ResetPasswordViewState

fun List<ValidatePasswordUseCase.Error>.toPresentation(): List<ResetPasswordViewState.Field.Password.Error> {
  // The capacity of 10 only sets the starting size, and the list still grows if more errors
  // arrive.
  val errors = ArrayList<ResetPasswordViewState.Field.Password.Error>(10)
  this.forEach { error ->
    val errorPresentation = when (error) {
      is ValidatePasswordUseCase.Error.MinimumLength -> ResetPasswordViewState.Field.Password.Error.MinimumLength
      is ValidatePasswordUseCase.Error.AlphaNumeric -> ResetPasswordViewState.Field.Password.Error.AlphaNumeric
      is ValidatePasswordUseCase.Error.SpecialChars -> ResetPasswordViewState.Field.Password.Error.SpecialChars
    }
    errors.add(errorPresentation)
  }
  return errors
}

fun Throwable.toPresentation(): ResetPasswordViewState.Error {
  // Only PasswordInvalidException maps to InvalidPassword. Every other throwable becomes General,
  // carrying its message, or an empty string when the message is null.
  return if (this is ResetPasswordUseCase.PasswordInvalidException) {
    ResetPasswordViewState.Error.InvalidPassword
  } else {
    ResetPasswordViewState.Error.General(this.message ?: "")
  }
}
